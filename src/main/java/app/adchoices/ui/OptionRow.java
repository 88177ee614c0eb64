/*
 * A horizontal row with a small tinted icon on the left and a column holding a bold title and an
 * optional grey description line. The constructor builds the empty views, and setContent fills
 * them in and sets the row's vertical padding.
 */
package app.adchoices.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.ViewUtils;
import app.image.res.BitmapDecoder;

public final class OptionRow extends LinearLayout {
    public static final int gapSmall = (int) (ViewUtils.density * 8);
    public static final int paddingSmall = (int) (ViewUtils.density * 14.5);
    public static final int iconSize = (int) (ViewUtils.density * 20);
    public final LinearLayout textColumn;
    public final ImageView icon;
    public final TextView titleView;
    /**
     * One LayoutParams instance shared by every row's text column and text views: full width,
     * wrapped height.
     */
    public static final LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-1, -2);

    public OptionRow(Context context) {
        super(context);
        icon = new ImageView(context);
        icon.setColorFilter(0xff606770);
        LinearLayout.LayoutParams view = new LinearLayout.LayoutParams(iconSize, iconSize);
        view.gravity = 16;
        icon.setLayoutParams(view);
        textColumn = new LinearLayout(context);
        textColumn.setOrientation(LinearLayout.VERTICAL);
        textColumn.setPadding(gapSmall * 2, 0, 0, 0);
        textColumn.setLayoutParams(textParams);
        titleView = new TextView(context);
        ViewUtils.setTextStyle(titleView, true, 16);
        titleView.setTextColor(0xff1c1e21);
        textColumn.addView(titleView, textParams);
        setOrientation(LinearLayout.HORIZONTAL);
        addView(icon);
        addView(textColumn);
    }


    /**
     * Each call with a non-empty description appends another line under the title rather than
     * replacing one. Rows with a description get 8dp top and bottom padding and rows without get
     * 14.5dp, e.g. 16 px versus 29 px at density 2.
     */
    public final void setContent(int r, String t, String c) {
        int n;
        icon.setImageBitmap(BitmapDecoder.loadDensityPlaceholder(r));
        titleView.setText(t);
        if (!TextUtils.isEmpty(c)) {
            TextView indexView = new TextView(getContext());
            ViewUtils.setTextStyle(indexView, false, 14);
            indexView.setTextColor(0xff606770);
            indexView.setText(c);
            textColumn.addView(indexView, textParams);
            n = gapSmall;
        } else {
            n = paddingSmall;
        }
        setPadding(0, n, 0, n);
    }

}

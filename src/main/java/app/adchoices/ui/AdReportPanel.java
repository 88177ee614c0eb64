/*
 * Builds the panel for one level of the reporting tree: an optional header with a back icon and
 * title, an optional description row, and a FlowLayout of chips, one per child item. The back icon
 * walks the owner view up one level through the item's parent link, and each chip gets a
 * ReasonClickListener that walks down or finishes the flow. The owner is reached by casting the
 * stored callback to AdBaseView.Listener, so the listener passed in must be of that type.
 */
package app.adchoices.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import views.ViewUtils;
import app.image.res.BitmapDecoder;
import reporting.ReportingItem;

public final class AdReportPanel extends LinearLayout {
    public static final int iconSize = (int) (ViewUtils.density * 40);
    public static final int iconSizeSmall = (int) (ViewUtils.density * 20);
    public static final int gap = (int) (ViewUtils.density * 10);
    /**
     * Holds the listener passed to the constructor; the back icon and ReasonClickListener both
     * cast it back to AdBaseView.Listener to reach the owner view.
     */
    public final SchedulerDeps callback;

    public AdReportPanel(Context context, ReportingItem targetItem,
                         AdBaseView.Listener listener, @Nullable String title, int iconRes) {
        super(context);
        this.callback = listener;
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        // The header, with its back control and divider, is built only when a title is given;
        // without one the panel has no back control.
        if (!TextUtils.isEmpty(title)) {
            ImageView ico = new ImageView(getContext());
            ico.setColorFilter(0xff606770);
            ico.setImageBitmap(BitmapDecoder.loadDensityPlaceholder(13));
            ico.setPadding(0, gap, gap * 2, gap);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            ico.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AdBaseView.Listener dialogListener = (AdBaseView.Listener) AdReportPanel.this.callback;
                    AdBaseView owner = dialogListener.owner;
                    ReportingItem current = owner.currentItem;
                    // Go one level back, or close when already at the top level
                    if (current == null) {
                        dialogListener.close(false);
                    } else {
                        // Depth is lowered only on this branch, not when closing. An item with no
                        // parent means the first-level screen: the current item is cleared,
                        // "start" is logged and showOptions rebuilds it; otherwise advance shows
                        // the parent's level.
                        owner.depth--;
                        ReportingItem parent = current.parent;
                        if (parent == null) {
                            owner.currentItem = null;
                            owner.report.history.add("start");
                            owner.showOptions();
                        } else {
                            AdBaseView.advance(owner, parent);
                        }
                    }
                }
            });
            TextView labelView = new TextView(getContext());
            labelView.setGravity(17);
            labelView.setText(title);
            ViewUtils.setTextStyle(labelView, true, 16);
            labelView.setTextColor(0xff1c1e21);
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-1, -2);
            // A right margin equal to the icon width balances the icon on the left, so the
            // gravity-centered title sits centered across the whole row.
            labelParams.setMargins(0, 0, iconSize, 0);
            labelParams.gravity = 17;
            LinearLayout headerRow = new LinearLayout(getContext());
            headerRow.setOrientation(LinearLayout.HORIZONTAL);
            headerRow.addView(ico, iconParams);
            headerRow.addView(labelView, labelParams);
            headerRow.setPadding(0, 0, 0, 0);
            View divider = new View(getContext());
            divider.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
            ViewUtils.setBackgroundColor(divider, 0xff606770);
            addView(headerRow, params);
            addView(divider);
        }
        // Description row only when the item has description text; its small icon uses the iconRes
        // passed in.
        if (!TextUtils.isEmpty(targetItem.description)) {
            ImageView icon = new ImageView(getContext());
            icon.setColorFilter(0xff606770);
            LinearLayout.LayoutParams descIconParams = new LinearLayout.LayoutParams(iconSizeSmall, iconSizeSmall);
            descIconParams.gravity = 16;
            icon.setImageBitmap(BitmapDecoder.loadDensityPlaceholder(iconRes));
            TextView descView = new TextView(getContext());
            ViewUtils.setTextStyle(descView, true, 14);
            descView.setTextColor(0xff606770);
            LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(-1, -2);
            descView.setText(targetItem.description);
            descView.setPadding(gap, 0, 0, 0);
            LinearLayout descRow = new LinearLayout(getContext());
            descRow.setOrientation(LinearLayout.HORIZONTAL);
            descRow.addView(icon, descIconParams);
            descRow.addView(descView, descParams);
            descRow.setPadding(0, gap, 0, gap);
            addView(descRow, params);
        }
        final var gridView = new FlowLayout(getContext());
        // With splitting off, a multi-touch gesture cannot press two chips at once.
        gridView.setMotionEventSplittingEnabled(false);
        for (ReportingItem choice : targetItem.children) {
            final OptionItemView chip = new OptionItemView(getContext());
            // Each child becomes one chip in list order; an item with no children yields an empty
            // grid.
            chip.bind(choice.code, 0);
            chip.setOnClickListener(new ReasonClickListener(this, chip, choice));
            gridView.addView(chip);
        }
        gridView.setPadding(0, gap, 0, 0);
        addView(gridView, params);
    }
}

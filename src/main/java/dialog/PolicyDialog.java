/*
 * Builds its whole view tree in code in the constructor and reads the Builder's fields once there.
 * The exception is positiveListener, which the button's click reads from the builder each time.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog built from a Builder: a message line, the content view and a positive button. The
 * button calls the positive listener, then closes the dialog.
 */
public class PolicyDialog extends Dialog {
    public final Builder builder;
    public final TextView messageView;
    public final TextView positiveView;

    public PolicyDialog(Builder builder) {
        super(builder.activity);
        this.builder = builder;
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        // Vertical stack of message, optional content, then button.
        LinearLayout root = new LinearLayout(builder.activity);
        root.setOrientation(LinearLayout.VERTICAL);
        messageView = new TextView(builder.activity);
        root.addView(messageView);
        if (builder.content != null) {
            // Height 0 with weight 1 makes the content take all the height left after the message
            // and the button.
            root.addView(builder.content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1F));
        }
        positiveView = new TextView(builder.activity);
        // positiveText is a string resource id; left at 0 it names no resource, and setText
        // throws.
        positiveView.setText(builder.positiveText);
        positiveView.setOnClickListener(v -> {
            // Read from the builder at click time, so a listener set after construction is still
            // used; with none, the button only closes the dialog.
            if (builder.positiveListener != null) {
                builder.positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
            // dismiss runs after the listener, so the listener still sees the dialog open.
            dismiss();
        });
        root.addView(positiveView);
        setContentView(root);
    }

    public static class Builder {
        public final Activity activity;
        public View content;
        public int positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        /**
         * Both default to true, so the back press and an outside touch cancel the dialog unless
         * turned off.
         */
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Returns the builder so that setters chain.
         */
        public Builder setContent(View content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveText(int positiveText) {
            this.positiveText = positiveText;
            return this;
        }
    }
}

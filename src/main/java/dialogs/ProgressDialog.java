/*
 * Shown through show with the tag rating, it inflates dialog_rating, wires its two buttons and
 * starts a CountDownTimer that fills the stars. A cancel stops the timer and reports to action;
 * the rate path goes through the click listener objects instead.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.ActionClickListener;
import app.ui.click.MultiActionClickListener;

import com.beldezo.chromecast.remotecontrol.R;

/**
 * The rating prompt (layout dialog_rating), despite its name. Its close button goes to
 * ActionClickListener(this, 1), its rate button to MultiActionClickListener(this, 2), which hands
 * on to the action. The shown dialog is kept in the static dialog field, which callers check
 * and clear.
 */
public class ProgressDialog extends DialogFragment {
    /**
     * Static, so it is shared by all instances and keeps the last dialog created even after that
     * fragment is gone.
     */
    public static Dialog dialog;

    public final Callback action;

    /**
     * Lights the stars one by one while the prompt shows; the close button cancels it.
     */
    public CountDownTimer timer;

    public interface Callback {
        void cancel();

        void onRateConfirmed();
    }

    /**
     * Needed so the framework can recreate the fragment; action is then null, which is why every
     * use of it checks.
     */
    public ProgressDialog() {
        this(null);
    }

    public ProgressDialog(Callback action) {
        this.action = action;
    }

    /**
     * False both before any dialog was made and after the last one has closed.
     */
    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void show(Activity activity, Callback callback) {
        // activity must be a FragmentActivity; any other Activity fails the cast.
        new ProgressDialog(callback).show(((FragmentActivity) activity).getSupportFragmentManager(), "rating");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Stores the dialog before returning it, so isShowing can see it.
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rating, container, false);
        view.findViewById(R.id.iv_rating_close).setOnClickListener(new ActionClickListener(this, 1));
        view.findViewById(R.id.tv_rating_rate).setOnClickListener(new MultiActionClickListener(this, 2));
        RatingBar stars = view.findViewById(R.id.rb_rating_stars);
        // 1500 ms in 300 ms steps: the first tick comes at start, so up to five ticks add one star
        // each, and onFinish sets the full count in case a tick was skipped.
        timer = new CountDownTimer(1500, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
                // RatingBar clamps to its star count, so extra ticks cannot overshoot.
                stars.setRating(stars.getRating() + 1);
            }

            @Override
            public void onFinish() {
                stars.setRating(stars.getNumStars());
            }
        };
        timer.start();
        return view;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface) {
        // onCancel runs for the back press or an outside touch, not for a plain dismiss, so
        // closing by other paths does not reach action.cancel here.
        super.onCancel(dialogInterface);
        timer.cancel();
        if (action != null) {
            action.cancel();
        }
    }
}

/*
 * Starts StartActivity's splash countdown when the next button is tapped, swapping the button for
 * the animation group.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import com.beldezo.chromecast.remotecontrol.ui.aty.StartActivity;

import java.lang.ref.WeakReference;

import app.util.Session;

public final class TimerClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public TimerClickListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onClick(View view) {
        StartActivity startActivity = this.activity;
        // A tap is acted on only when Session.inC(1000) returns true.
        if (Session.inC(1000)) {
            startActivity.nextButton.setVisibility(View.GONE);
            startActivity.animGroup.setVisibility(View.VISIBLE);
            if (startActivity.timer == null) {
                // The WeakReference is read at once, so the field ends up holding an ordinary
                // strong reference; the SplashTimer is built once and reused on later taps.
                startActivity.timer = (CountDownTimer) new WeakReference(new SplashTimer(startActivity)).get();
            }
            startActivity.timer.start();
        }
    }
}

/*
 * Five-second countdown with one-second ticks. The ticks do nothing, and when it finishes it calls
 * SearchTvDialog.showResults with its dialog.
 */
package search;

import android.os.CountDownTimer;

import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDialog;

/**
 * The search dialog's refresh: when it runs out, the devices found meanwhile are shown
 * (showResults, which starts it again).
 */
public final class SearchCountDownTimer extends CountDownTimer {
    public final SearchTvDialog dialog;

    public SearchCountDownTimer(SearchTvDialog dialog) {
        // 5000 ms in total, ticking every 1000 ms, so onFinish arrives about five seconds after
        // start.
        super(5000, 1000);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        SearchTvDialog.showResults(dialog);
    }
}

/*
 * Polls a connected cast device's media player over HTTP on each timer tick and pushes the
 * playback position and duration into the control activity's progress bar and time labels. run
 * reads the device address from the shared CastSession, submits the request to the shared
 * ExecutorHolder pool, waits a bounded time, and posts a complete status to the UI thread. Once
 * the session is no longer connected, it cancels the activity's poll timer instead.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import android.text.TextUtils;

import app.adapter.MultiTaskRunnable;
import app.adapter.UtilityHelpers;

import util.TimeFormat;

import java.util.TimerTask;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import roku.network.BackgroundTask;
import roku.network.ExecutorHolder;
import roku.network.RokuMediaPlayStatus;

import app.remote.CastSession;

public final class MediaStatusTask extends TimerTask {
    public final CastControlActivity activity;

    public MediaStatusTask(CastControlActivity castControlActivity) {
        this.activity = castControlActivity;
    }

    /**
     * Both fields go through Integer.parseInt, so a non-numeric or out-of-range string throws
     * NumberFormatException; run only posts statuses whose strings are non-empty. The max is set
     * before the progress so the new position is not clamped against the old max.
     */
    public static void updateProgress(MediaStatusTask mediaStatusTask, RokuMediaPlayStatus rokuMediaPlayStatus) {
        // Throws NullPointerException right away if the task is null.
        mediaStatusTask.getClass();
        int duration = Integer.parseInt(rokuMediaPlayStatus.duration);
        int position = Integer.parseInt(rokuMediaPlayStatus.position);
        CastControlActivity castControlActivity = mediaStatusTask.activity;
        castControlActivity.mProgressBar.setMax(duration);
        castControlActivity.mProgressBar.setProgress(position);
        castControlActivity.mSchedule.setText(TimeFormat.format(position));
        castControlActivity.mDuration.setText(TimeFormat.format(duration));
    }

    @Override
    public final void run() {
        if (CastSession.isConnected()) {
            String str = CastSession.device.getIpAddress();
            boolean empty = TextUtils.isEmpty(str);
            RokuMediaPlayStatus status = null;
            if (!empty) {
                String url = UtilityHelpers.concatThree("http://", str, ":8060/query/media-player");
                ThreadPoolExecutor executor = ExecutorHolder.executor;
                AbstractExecutorService service;
                // The lock on the holder class stops two runs of this code from both seeing an
                // empty pool and creating the executor twice. A pool that is missing or has no
                // threads is replaced before submitting.
                synchronized (ExecutorHolder.class) {
                    ThreadPoolExecutor current = ExecutorHolder.executor;
                    if (current == null || current.getPoolSize() == 0) {
                        ExecutorHolder.createExecutor();
                    }
                    service = ExecutorHolder.executor;
                }
                Future future = service.submit(new BackgroundTask(url, 0));
                try {
                    // Blocks this timer thread for at most three seconds. On timeout, failure or
                    // interrupt the status stays null, and the submitted request is left running.
                    status = (RokuMediaPlayStatus) future.get(3L, TimeUnit.SECONDS);
                } catch (ExecutionException | InterruptedException | TimeoutException e) {
                    // No status this tick; the next run queries again.
                }
            }
            // An empty position or duration drops this tick's status instead of posting it.
            if (status != null && !TextUtils.isEmpty(status.position) && !TextUtils.isEmpty(status.duration)) {
                this.activity.runOnUiThread(new MultiTaskRunnable(4, this, status));
            }
            return;
        }
        CastControlActivity castControlActivity = this.activity;
        // Without a connected session, polling stops here rather than issuing requests.
        castControlActivity.cancelPollTimer();
    }
}

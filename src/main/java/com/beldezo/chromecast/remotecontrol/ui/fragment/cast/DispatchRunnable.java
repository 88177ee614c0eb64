/*
 * Runs one of several fixed actions on a stored target, chosen by the integer kind given at
 * construction. run() casts the target to the type that case expects, so a mismatched pair throws
 * ClassCastException.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment.cast;

import android.view.View;
import android.webkit.WebView;

import com.inmobi.media.g6;
import com.inmobi.media.h2_2;
import com.inmobi.media.m1;
import com.inmobi.media.s7_2;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;

import delegate.DelegateCallback;

import work.TaskRunner;

public final class DispatchRunnable implements Runnable {
	public final int kind;

	public final Object target;

	public DispatchRunnable(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 0: {
				View emptyPoster = ((VideoFragment) target).mEmptyPoster;
				// The poster field is set to null when the fragment's view is unbound, so this
				// check lets the runnable arrive late without failing.
				if (emptyPoster != null) {
					emptyPoster.setVisibility(View.VISIBLE);
				}
				return;
			}
			case 1: {
				TaskRunner runner = (TaskRunner) target;
				DelegateCallback callback = new DelegateCallback(runner);
				// The callback is posted, not run here, so it executes later through the runner's
				// handler.
				runner.handler.post(callback);
				return;
			}
			case 2:
				g6.c((g6) target);
				return;
			case 3:
				h2_2.b_2.a.a((WebView) target);
				return;
			case 4:
				m1.d((m1) target);
				return;
			case 5:
				s7_2.a((s7_2) target);
				return;
			// Every kind outside 0 to 5, including negative values, ends up here.
			default:
				BiddingBaseManager.a((BiddingBaseManager) target);
				return;
		}
	}
}

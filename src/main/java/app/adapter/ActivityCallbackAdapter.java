/*
 * Packs a mode, an owner and a value into one object that can stand in for three callback
 * interfaces, each of which casts the stored objects back to the types its target call expects.
 * onResult reads the owner as a VideoDelayedCallback and the value as the MediaItem to play,
 * a(Activity) hands both with the activity to c0_2.b, and a(Object) picks one of three r0 methods
 * by mode. A mismatched owner or value fails with ClassCastException only when the callback fires,
 * not at construction.
 */
package app.adapter;

import android.app.Activity;

import com.applovin.impl.hc_2;
import com.applovin.impl.n5;
import com.applovin.impl.r;
import com.applovin.impl.r0;
import com.applovin.impl.xq;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDialog;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.VideoFragment;

import app.cast.callback.VideoDelayedCallback;
import model.MediaItem;

public final class ActivityCallbackAdapter implements r.b_2, hc_2.a_2, SearchTvDialog.DismissCallback {
	// Selects which callback a(Object) dispatches to.
	public final int mode;

	/**
	 * Its type depends on the callback used: a VideoDelayedCallback for onResult, an s0.a_2 for
	 * a(Object), a z for a(Activity).
	 */
	public final Object owner;

	public final Object value;

	public ActivityCallbackAdapter(int mode, Object owner, Object value) {
		this.mode = mode;
		this.owner = owner;
		this.value = value;
	}

	@Override
	public final void a(Activity activity) {
		com.applovin.impl.c0_2.b((com.applovin.impl.z) this.owner, (com.applovin.impl.sdk.j_2) this.value, (MaxDebuggerAdUnitDetailActivity) activity);
	}
	@Override
	public final void onResult(boolean result) {
		VideoDelayedCallback callback = (VideoDelayedCallback) owner;
		MediaItem item = (MediaItem) value;

		// A false result does nothing; otherwise a due rating prompt shows before the new video
		// starts.
		if (result) {
			VideoFragment fragment = callback.fragment;
			if (fragment.shouldShowRatingSoon()) {
				fragment.showRatingDialog();
			}

			fragment.playVideo(item);
		}
	}
	@Override
	public final void a(Object obj) {
		// Modes 1 and 2 pick c0 and r; any other mode, 0 included, falls to C with the value cast
		// to n5.
		switch (this.mode) {
			case 1:
				r0.c0((com.applovin.impl.s0.a_2) this.owner, (Exception) this.value, (com.applovin.impl.s0) obj);
				break;
			case 2:
				r0.r((com.applovin.impl.s0.a_2) this.owner, (xq) this.value, (com.applovin.impl.s0) obj);
				break;
			default:
				r0.C((com.applovin.impl.s0.a_2) this.owner, (n5) this.value, (com.applovin.impl.s0) obj);
				break;
		}
	}
}

/*
 * Rewarded-ad facade meant for the UI thread, built from a RewardedAdLoader and a
 * RewardedController that share the placement. b() runs request checks and moves the controller's
 * state machine to LOADING before loading through an existing presenter, the preloader or a direct
 * load; d() moves it to SHOWING and shows through the preloader or a presenter. a() reports
 * readiness, and finalize destroys the controller.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.UiThread;

import com.google.ads.mediation.facebook.FacebookAdapter;

import checks.AdRequestChecker;
import errors.AdErrorInfo;
import rewarded.RewardedAdLoader;
import rewarded.RewardedController;
import rewarded.RewardedPresenter;
import rewarded.RewardedPreloader;
import rewarded.RewardedStateMachine;

@UiThread
public final class y implements a_2
{
	public final RewardedAdLoader b;
	public final RewardedController c;

	/**
	 * Determines whether this {@link y} instance has been loaded already.
	 */
	public final boolean a()
	{
		RewardedController controller = this.c;
		RewardedPresenter presenter = controller.presenter;
		if (presenter != null)
			return presenter.ready;
		return controller.stateMachine.state == RewardedStateMachine.State.LOADED;
	}

	/**
	 * Load an ad to be shown using the {@link y#d} method
	 */
	public final void b()
	{
		RewardedController controller = this.c;
		Integer[] checkIds = {0, 1};
		AdErrorInfo error = AdRequestChecker.check(controller.appContext, checkIds);
		if (error != null)
		{
			controller.onError(33, error.message);
			return;
		}

		// A true result from tryTransition means the move was refused, and the call ends without
		// loading.
		if (controller.stateMachine.tryTransition(RewardedStateMachine.State.LOADING, "load()"))
			return;

		RewardedAdLoader loader = controller.loader;
		loader.register(this);
		RewardedPresenter presenter = controller.presenter;
		if (presenter != null)
		{
			presenter.load(null, true);
			return;
		}

		loader.pendingResult = null;
		loader.loadRequested = true;
		// When preloading is available, a ready preloader loads at once; otherwise the load is
		// flagged as pending and the preloader connects.
		if (controller.isPreloadAvailable(loader.context))
		{
			RewardedPreloader preloader = controller.preloader;
			if (preloader.ready)
				controller.loadPreloaded();
			else
			{
				preloader.loadPending = true;
				preloader.connect();
			}
		}
		else
			controller.loadDirectly();
	}

	/**
	 * Sets an ad listener on this {@link y} instance.
	 */
	public final void c(FacebookAdapter.g_2 listener)
	{
		this.b.listener = listener;
	}

	/**
	 * Shows the rewarded ad if it has been successfully loaded.
	 */
	public final boolean d()
	{
		RewardedController controller = this.c;
		boolean failed = controller.stateMachine.tryTransition(RewardedStateMachine.State.SHOWING, "show()");
		boolean result = false;
		if (!failed)
		{
			RewardedAdLoader loader = controller.loader;
			loader.register(this);
			// A ready preloader gets message 2001 carrying an orientation value of -1, and true is
			// returned without waiting for any reply.
			if (controller.preloader.ready)
			{
				Bundle bundle = new Bundle();
				bundle.putInt("INT_RV_APP_ORIENTATION_KEY", -1);
				controller.sendMessage(2001, bundle);
				result = true;
			}
			else
			{
				RewardedPresenter presenter = controller.presenter;
				if (presenter != null)
					result = presenter.show(-1);
				else //create new presenter
				{
					// The new presenter is stored on the controller, so later a() and d() calls
					// use it.
					presenter = new RewardedPresenter(loader, controller, controller.context);
					controller.presenter = presenter;
					result = presenter.show(-1);
				}
			}
		}
		return result;
	}

	public y(Context context, String placementId)
	{
		b = new RewardedAdLoader(context.getApplicationContext(), placementId, this);
		c = new RewardedController(b);
	}

	@Override
	public final void finalize()
	{
		c.destroy();
	}

}

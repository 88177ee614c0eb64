/*
 * Shows a centred, white, indeterminate spinner while attached and hides it when the player's
 * event bus reports that buffering ended. onAttach makes it visible and registers the handler;
 * onDetach unregisters it and hides the view, so each new attach shows the spinner again.
 */
package app.player.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import overlay.OverlayView;
import eventbus.EventSubscriber;
import eventbus.PlayerEvent;
import playerevents.BufferingEndedEvent;

/**
 * An overlay that shows a loading spinner once attached and hides it when
 * buffering ends.
 */
public final class LoadingSpinner extends OverlayView {
  public final SpinnerHideHandler hideHandler = new SpinnerHideHandler();

  public LoadingSpinner(Context context) {
    super(context);

    // 40 dp converted to pixels, e.g. 80 px at density 2, used for both width and height.
    int spinnerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
        getResources().getDisplayMetrics());
    ProgressBar bar = new ProgressBar(getContext());
    bar.setIndeterminate(true);
    // SRC_IN keeps the drawable's shape and alpha but replaces its colour with white.
    bar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

    RelativeLayout.LayoutParams progressParams =
        new RelativeLayout.LayoutParams(spinnerSize, spinnerSize);
    progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    addView(bar, progressParams);
  }

  @Override public void onAttach() {
    setVisibility(View.VISIBLE);
    if (getVideoView() != null) {
      getVideoView().getEventBus().register(hideHandler);
    }
  }

  @Override public void onDetach() {
    if (getVideoView() != null) {
      getVideoView().getEventBus().unregister(hideHandler);
    }
    setVisibility(View.GONE);
  }

  private final class SpinnerHideHandler extends EventSubscriber {
    @Override public Class<BufferingEndedEvent> eventType() {
      return BufferingEndedEvent.class;
    }

    @Override public void onEvent(PlayerEvent event) {
      BufferingEndedEvent bufferingEndedEvent = (BufferingEndedEvent) event;
      // Hiding does not unregister the handler; the view stays attached but gone.
      setVisibility(View.GONE);
    }
  }
}

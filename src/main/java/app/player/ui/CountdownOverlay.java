/*
 * Shows a label counting down the seconds of playback left until a fixed total, driven by progress
 * ticks from the attached player's event bus. onAttach registers the inner tick handler and a
 * click listener; each tick recomputes the remaining seconds from the player's position and, on
 * reaching zero, swaps in the finished text and sets the shared finished flag. Only after that
 * flag is set does a click on the label ask the player to skip. CountdownLabel draws a translucent
 * rounded box with an outline behind the text.
 */
package app.player.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import overlay.OverlayView;
import eventbus.EventSubscriber;
import eventbus.PlayerEvent;
import playerevents.ProgressTickEvent;
import viewutil.ViewUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An overlay that displays a countdown of N seconds of playback. Once it
 * hits 0, tapping the countdown view notifies the player.
 */
public final class CountdownOverlay extends OverlayView {
  public final int totalSeconds;
  public final String prefix;
  public final String finishedText;
  public final CountdownLabel label;
  /**
   * Set once by the tick handler and never cleared here; it stops further label updates and
   * enables the skip click.
   */
  public final AtomicBoolean finished;
  public final CountdownHandler countdownHandler = new CountdownHandler();

  public CountdownOverlay(Context context, int totalSeconds, String prefix,
      String finishedText) {
    super(context, 0);

    this.totalSeconds = totalSeconds;
    this.prefix = prefix;
    this.finishedText = finishedText;
    this.finished = new AtomicBoolean(false);

    this.label = new CountdownLabel(context);
    // Initial text before the first tick, e.g. a prefix of "Skip in" and a total of 5 give "Skip
    // in 5".
    this.label.setText(prefix + " " + totalSeconds);
    addView(this.label, new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  @Override public void onAttach() {
    if (getVideoView() != null) {
      getVideoView().getEventBus().register(countdownHandler);
    }

    OnClickListener listener = new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Clicks before the countdown ends do nothing.
        if (finished.get() && getVideoView() != null) {
          getVideoView().skip();
        }
      }
    };
    label.setOnClickListener(listener);
  }

  @Override public void onDetach() {
    if (getVideoView() != null) {
      label.setOnClickListener(null);
      getVideoView().getEventBus().unregister(countdownHandler);
    }
  }

  private final class CountdownHandler extends EventSubscriber {
    @Override public Class<ProgressTickEvent> eventType() {
      return ProgressTickEvent.class;
    }

    @Override public void onEvent(PlayerEvent event) {
      if (finished.get()) {
        return;
      }
      if (getVideoView() == null) {
        return;
      }

      // Integer division truncates: with a total of 5 and a position of 3400 ms, currentSeconds is
      // 3 and secondsLeft is 2; at 5000 ms secondsLeft is 0 and the finished branch runs.
      int currentSeconds = getVideoView().getCurrentPositionInMillis() / 1000;
      int secondsLeft = totalSeconds - currentSeconds;
      if (secondsLeft > 0) {
        label.setText(prefix + " " + secondsLeft);
      } else {
        label.setText(finishedText);
        finished.set(true);
      }
    }
  }

  public static final class CountdownLabel extends TextView {
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final RectF bounds;

    public CountdownLabel(Context context) {
      super(context);

      DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

      ViewUtils.setBackgroundColor(this, Color.TRANSPARENT);
      setTextColor(Color.LTGRAY);
      setPadding(
          (int) (9 * displayMetrics.density),
          (int) (5 * displayMetrics.density),
          (int) (9 * displayMetrics.density),
          (int) (5 * displayMetrics.density));
      setTextSize(18);

      this.strokePaint = new Paint();
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.strokePaint.setColor(0xFF666666);
      this.strokePaint.setStrokeWidth(1.0f);
      this.strokePaint.setAntiAlias(true);

      this.fillPaint = new Paint();
      this.fillPaint.setStyle(Paint.Style.FILL);
      this.fillPaint.setColor(0x8F000000);
      this.bounds = new RectF();
    }

    @Override public void onDraw(Canvas canvas) {
      // With empty text nothing is drawn at all, not even the background box.
      if (getText().length() == 0) {
        return;
      }

      int w = getWidth();
      int h = getHeight();
      bounds.set(0, 0, w, h);
      canvas.drawRoundRect(bounds, 6.0f, 6.0f, fillPaint);
      // The outline is inset 2 px from the fill so the 1 px stroke lies inside the view.
      bounds.set(2, 2, w - 2, h - 2);
      canvas.drawRoundRect(bounds, 6.0f, 6.0f, strokePaint);
      super.onDraw(canvas);
    }
  }
}

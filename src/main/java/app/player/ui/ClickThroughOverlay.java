package app.player.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import actions.MediaLoader;
import actions.MediaSourceFactory;
import ads.signal.MediaSource;
import overlay.OverlayView;
import playerevents.UserPlayRequestEvent;
import viewutil.ViewUtils;

import java.util.HashMap;

/**
 * An overlay showing a clickable label. A click posts a {@link UserPlayRequestEvent} and launches
 * the action created for the overlay's URL.
 */
public final class ClickThroughOverlay extends OverlayView {
  public final String url;
  public final String userAgent;
  public final TextView label;
  public final Paint backgroundPaint;
  public final RectF bounds;
  public final MediaSource mediaSource;

  /**
   * Creates an overlay that displays a clickable label. Clicking it launches {@code url}.
   *
   * @param context The context to use.
   * @param url The URL to launch.
   * @param mediaSource The mediaSource of the ad.
   * @param userAgent The user-agent string passed to the launched action.
   * @param label The text to display over the video.
   */
  public ClickThroughOverlay(Context context, String url, MediaSource mediaSource,
                             String userAgent, String label) {
    super(context, 0);
    this.url = url;
    this.mediaSource = mediaSource;
    this.userAgent = userAgent;

    // Padding is in dp scaled by density: at density 2.0 the 6 and 4 dp padding becomes 12 and 8
    // px.
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

    this.label = new TextView(getContext());
    this.label.setTextColor(Color.LTGRAY);
    this.label.setTextSize(16);
    this.label.setPadding(
        (int) (6 * displayMetrics.density),
        (int) (4 * displayMetrics.density),
        (int) (6 * displayMetrics.density),
        (int) (4 * displayMetrics.density));

    this.backgroundPaint = new Paint();
    this.backgroundPaint.setStyle(Paint.Style.FILL);
    this.backgroundPaint.setColor(Color.BLACK);
    // Alpha 0xB2 is 178 of 255, about 70% opaque black behind the label.
    this.backgroundPaint.setAlpha(0xB2);

    this.bounds = new RectF();

    // The view's own background stays transparent; onDraw paints the translucent fill instead.
    ViewUtils.setBackgroundColor(this, Color.TRANSPARENT);
    this.label.setText(label);
    addView(this.label, new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  /**
   * The listener is set on attach and cleared in onDetach, so clicks act only while attached.
   */
  @Override public void onAttach() {
    label.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // A click with no video view attached does nothing, not even the play request.
        if (getVideoView() == null) {
          return;
        }

        Uri uri = Uri.parse(url);

        // Posted before the action is created, so the play request goes out even when the factory
        // returns null.
        getVideoView().getEventBus().post(new UserPlayRequestEvent());

        MediaLoader loader = MediaSourceFactory.create(getContext(),
                mediaSource, userAgent, uri, new HashMap<String, String>(), false, false);
        // The factory may return null; then nothing is executed.
        if (loader != null) {
          loader.execute();
        }
      }
    });
  }

  @Override public void onDetach() {
    label.setOnClickListener(null);
  }

  @Override public void onDraw(Canvas canvas) {
    // Bounds are reset on every draw so the fill follows size changes; radii of 0 give square
    // corners.
    bounds.set(0, 0, getWidth(), getHeight());
    canvas.drawRoundRect(bounds, 0, 0, backgroundPaint);
    super.onDraw(canvas);
  }
}

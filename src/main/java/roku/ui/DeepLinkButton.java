/*
 * A rounded, filled button with bold white centred text. A click posts a UserPlayRequestEvent on
 * the player's event bus, then opens the URL through a MediaLoader built by MediaSourceFactory.
 * Each touch that passes through the layout is recorded in the InteractionState, and the formatted
 * touch data travels with the click.
 */
package roku.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import events.UserPlayRequestEvent;

import java.util.HashMap;

import media.MediaLoader;
import media.MediaSourceFactory;

import player.VideoPlayer;

import ads.signal.MediaSource;

import widgets.AnalogHelper;
import widgets.InteractionState;
import widgets.ViewUtils;

public final class DeepLinkButton extends RelativeLayout {
  public final InteractionState data;
  public final String url;
  public final VideoPlayer host;

  public final RectF bounds;
  public final Paint paint;

  public DeepLinkButton (Context context, final InteractionState data, String url, String text,
                         int color, final VideoPlayer host, final MediaSource source, final String placement) {
    super (context);
    this.data = data;
    this.url = url;
    this.host = host;

    TextView textView = new TextView (context);
    textView.setTextColor (Color.WHITE);
    textView.setTextSize (16f);
    textView.setText (text);
    textView.setTypeface (Typeface.defaultFromStyle (Typeface.BOLD));

    setGravity (Gravity.CENTER);
    addView (textView);

    // Setup paint objects.
    paint = new Paint ();
    paint.setStyle (Paint.Style.FILL);
    paint.setColor (color);

    bounds = new RectF ();

    ViewUtils.applyLayerType (this, 0);

    this.setOnClickListener (new OnClickListener () {
      @Override
      public void onClick (View v) {
        try {
          final Uri u = Uri.parse (url);

          // The event is posted before the loader is built, so it is sent even when creation
          // returns null or opening fails.
          host.getEventBus ().post (new UserPlayRequestEvent ());

          // Track when user clicks on button.
          HashMap<String, String> customData = new HashMap<> ();
          // The touch data recorded by onInterceptTouchEvent goes into the custom data under the
          // key "touch".
          customData.put ("touch", AnalogHelper.format (data.getTouchData ()));

          MediaLoader ploader = MediaSourceFactory.create (getContext (), source,
            placement, u, customData, false, false);
          // create may return null, and then nothing opens.
          if (ploader != null)
            ploader.open ();
        } catch (ActivityNotFoundException ex) {
          String.valueOf (DeepLinkButton.class);
          String failedUrl = url;
        } catch (Exception ex) {
          String.valueOf (DeepLinkButton.class);
        }
      }
    });
  }

  @Override
  public void onDraw (Canvas c) {
    float density = getContext ().getResources ().getDisplayMetrics ().density;
    // A 10 dp corner radius, which is 20 px at density 2.
    float radius = 10.0f * density;

    // The bounds are refreshed on each draw, so the shape follows size changes.
    bounds.set (0, 0, getWidth (), getHeight ());
    c.drawRoundRect (bounds, radius, radius, paint);
    super.onDraw (c);
  }

  /*
  Passes every touch that reaches this view to the interaction state.
   */
  @Override
  public boolean onInterceptTouchEvent (MotionEvent ev) {
    data.trackTouch (this.getRootView (), ev, this);
    // Returning the default result lets children and click handling still receive the touch after
    // it has been recorded.
    return super.onInterceptTouchEvent (ev);
  }
}

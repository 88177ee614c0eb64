/*
 * Draws either a play triangle or two pause bars as filled paths, chosen by the checked flag that
 * setChecked updates before forcing a redraw. Both shapes are defined on a 100 by 100 grid scaled
 * to the canvas.
 */
package app.player.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.widget.Button;

import viewutil.ViewUtils;

/**
 * A {@link Button} that draws a play/pause icon.
 */
public final class PlayPauseIcon extends Button {
  public final IconPaint paint;
  public final Path pauseLeftPath;
  public final Path pauseRightPath;
  public final Path playPath;

  /**
   * True draws the play triangle, false the pause bars; it starts false.
   */
  public boolean checked;

  public PlayPauseIcon(Context context, boolean isDarkened) {
    super(context);
    checked = false;
    pauseLeftPath = new Path();
    pauseRightPath = new Path();
    playPath = new Path();
    paint = new IconPaint(isDarkened);
    setClickable(true);
    ViewUtils.setBackgroundColor(this, Color.TRANSPARENT);
  }

  @Override public void onDraw(Canvas canvas) {
    canvas.isHardwareAccelerated();
    // The grid unit m is one hundredth of the larger canvas side: on a 50 x 40 px canvas m is 0.5,
    // so the triangle's tip lands at x 45 px.
    float minSize = Math.max(canvas.getWidth(), canvas.getHeight());
    float m = minSize / 100;
    if (checked) {
      // Draw play icon.
      playPath.rewind();
      playPath.moveTo(26.5f * m, 15.5f * m);
      playPath.lineTo(26.5f * m, 84.5f * m);
      playPath.lineTo(90.0f * m, 50.0f * m);
      playPath.lineTo(26.5f * m, 15.5f * m);
      playPath.close();
      canvas.drawPath(playPath, paint);
    } else {
      // Draw pause icon.
      pauseLeftPath.rewind();
      // Each bar is 16 units wide with a 10-unit gap between them, spanning units 21 to 79
      // vertically.
      pauseLeftPath.moveTo(29.0f * m, 21.0f * m);
      pauseLeftPath.lineTo(29.0f * m, 79.0f * m);
      pauseLeftPath.lineTo(45.0f * m, 79.0f * m);
      pauseLeftPath.lineTo(45.0f * m, 21.0f * m);
      pauseLeftPath.lineTo(29.0f * m, 21.0f * m);
      pauseLeftPath.close();

      pauseRightPath.rewind();
      pauseRightPath.moveTo(55.0f * m, 21.0f * m);
      pauseRightPath.lineTo(55.0f * m, 79.0f * m);
      pauseRightPath.lineTo(71.0f * m, 79.0f * m);
      pauseRightPath.lineTo(71.0f * m, 21.0f * m);
      pauseRightPath.lineTo(55.0f * m, 21.0f * m);
      pauseRightPath.close();
      canvas.drawPath(pauseLeftPath, paint);
      canvas.drawPath(pauseRightPath, paint);
    }
    super.onDraw(canvas);
  }

  /**
   * Sets whether the icon to be drawn should be the pause
   * icon or the play icon.
   */
  public void setChecked(boolean isChecked) {
    this.checked = isChecked;
    // invalidate schedules onDraw so the newly chosen icon appears.
    refreshDrawableState();
    invalidate();
  }
}

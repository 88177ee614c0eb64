package app.player.ui;

import android.graphics.Color;
import android.graphics.Paint;

public final class IconPaint extends Paint {

  /**
   * Creates an icon paint.
   *
   * @param isDark True if the color should be white.
   *               False if the color should be gray.
   */
  public IconPaint(boolean isDark) {
    // Filling and stroking with a 3 px round-capped stroke rounds the corners and grows each shape
    // by 1.5 px.
    setStyle(Style.FILL_AND_STROKE);
    setStrokeCap(Cap.ROUND);
    setStrokeWidth(3.0f);
    setAntiAlias(true);
    setColor(isDark ? Color.WHITE : 0xFF666666);
  }
}

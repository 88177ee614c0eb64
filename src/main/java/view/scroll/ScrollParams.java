/*
 * Plain mutable holder of scroll sizes, offsets and flags, with no methods and no checks.
 */
package view.scroll;

public final class ScrollParams {
  public int minHeight;
  public int maxHeight;
  public boolean fillViewport;
  public boolean canScrollUp;
  public boolean canScrollDown;
  public int scrollOffset;
  public int scrollRange;
  public boolean clipToPadding;
}

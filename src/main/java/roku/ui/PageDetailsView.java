/*
 * Shows a page's image, title and subtitle; setPageDetails loads details.image into metrics at a
 * square target of 32 dp and sets the two text views.
 */
package roku.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import images.AdImageView;

import pages.PageDetails;

import tracking.AdViewTracker;

import widgets.ViewUtils;

public final class PageDetailsView extends LinearLayout {
  public static final int LARGE_PADDING = (int) (32 * ViewUtils.density);
  public static final int SMALL_PADDING = (int) (8 * ViewUtils.density);

  public AdImageView metrics;
  public TextView titleView;
  public TextView subtitleView;

  public PageDetailsView(Context context) {
    super (context);
  }

  /**
   * The three public view fields must be assigned before this call, because the constructor does
   * not create them.
   */
  public void setPageDetails (PageDetails details) {
    AdViewTracker tracker = new AdViewTracker (metrics);
    tracker.targetWidth = tracker.targetHeight = LARGE_PADDING;
    tracker.load (details.image);

    titleView.setText(details.title);
    subtitleView.setText(details.subtitle);
  }
}

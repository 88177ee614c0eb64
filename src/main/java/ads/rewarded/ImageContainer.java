/*
 * Ad container view holding a single ImageView that keeps the image's aspect ratio, wraps its
 * width and fills the container's height.
 */
package ads.rewarded;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import views.AdContainerView;

public final class ImageContainer extends AdContainerView {
    public final ImageView imageView;

    public ImageContainer(Context context) {
        super(context);
        this.imageView = new ImageView(context);
        this.imageView.setAdjustViewBounds(true);
        this.addView(this.imageView, new RelativeLayout.LayoutParams(-2, -1));
    }
}

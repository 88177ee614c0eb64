/*
 * Builds an empty crypto pattern and sets a notification's custom expanded view.
 */
package app.compat.core;

import android.app.Notification;
import android.media.MediaCodec;
import android.widget.RemoteViews;

public final class CryptoCustomViewCompat {

    public static MediaCodec.CryptoInfo.Pattern newCryptoPattern() {
        // The pattern has zero encrypted blocks and zero skipped blocks.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static void setCustomBigContentView(Notification.Builder builder, RemoteViews views) {
        builder.setCustomBigContentView(views);
    }
}

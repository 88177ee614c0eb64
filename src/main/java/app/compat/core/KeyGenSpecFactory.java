/*
 * Static forwarders for a keystore key spec builder, a media description URI and a web resource
 * error code.
 */
package app.compat.core;

import android.media.MediaDescription;
import android.net.Uri;
import android.security.keystore.KeyGenParameterSpec;
import android.webkit.WebResourceError;

public final class KeyGenSpecFactory {
    public static KeyGenParameterSpec.Builder createKeyGenSpecBuilder(String keystoreAlias) {
        // Purposes 3 combine PURPOSE_ENCRYPT and PURPOSE_DECRYPT for the given alias.
        return new KeyGenParameterSpec.Builder(keystoreAlias, 3);
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri mediaUri) {
        builder.setMediaUri(mediaUri);
    }

    public static void getWebErrorCode(WebResourceError error) {
        error.getErrorCode();
    }
}

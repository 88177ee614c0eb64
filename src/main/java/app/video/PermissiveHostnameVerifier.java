/*
 * Hostname checks are passed straight to the platform's default HTTPS hostname verifier, so a host
 * is accepted exactly when that verifier accepts it.
 */
package app.video;

import kotlin.text.Regex;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PermissiveHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(final String hostname, final SSLSession session) {
        final Regex pattern = VideoUrls.youtubeWatchPattern;
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}

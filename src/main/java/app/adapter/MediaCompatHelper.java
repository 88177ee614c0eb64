/*
 * Thin static wrappers that each perform one platform call for their callers; the builder helpers
 * return the builder so calls can be chained, and fetchApkChecksums starts an asynchronous
 * checksum request.
 */
package app.adapter;

import android.content.pm.PackageManager;

import com.google.android.gms.internal.ads.zzatw;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

/**
 * Helper class for HDR type, media metrics and checksum APIs
 */
public final class MediaCompatHelper {

    /**
     * Add HLG HDR type to ApplicationMediaCapabilities Builder
     */
    public static android.media.ApplicationMediaCapabilities.Builder addHlgHdrType(
            android.media.ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.hlg");
    }

    /**
     * Create a new PlaybackErrorEvent Builder
     */
    public static android.media.metrics.PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new android.media.metrics.PlaybackErrorEvent.Builder();
    }

    /**
     * Stamps a fixed player version string and returns the builder result for chaining.
     */
    public static android.media.metrics.PlaybackMetrics.Builder setPlayerVersion(
            android.media.metrics.PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.5.0-alpha01");
    }

    /**
     * Splits are excluded and the required checksum types value is fixed at 8; the list is passed
     * as the trusted-installer certificates and resultPanel receives the checksums later. A
     * missing package raises NameNotFoundException.
     */
    public static void fetchApkChecksums(
            PackageManager packageManager,
            String packageName,
            ArrayList certificateFingerprints,
            zzatw resultPanel)
            throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(
                packageName,
                false,
                8,
                certificateFingerprints,
                resultPanel);
    }
}

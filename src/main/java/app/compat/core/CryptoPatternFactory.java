/*
 * Builds a MediaCodec encryption pattern from counts of encrypted and skipped blocks; prepare does
 * nothing.
 */
package app.compat.core;

import android.media.MediaCodec;

public final class CryptoPatternFactory {
    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    public static void prepare() {
    }
}

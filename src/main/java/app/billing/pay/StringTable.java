/*
 * Holds one shared StringDecoder created at class load, and lookupText hands both byte arrays to
 * StringDecoder.decode.
 */
package app.billing.pay;

import strings.StringDecoder;

public final class StringTable {
    public static final StringDecoder codec;

    static {
        codec = new StringDecoder();
    }

    public static String lookupText(byte[] bArr, byte[] bArr2) {
        codec.getClass();
        return StringDecoder.decode(bArr, bArr2);
    }
}

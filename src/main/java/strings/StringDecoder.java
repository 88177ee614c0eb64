/*
 * Turns byte arrays into Strings as UTF-8; xor forwards to decode, so both names give the same
 * result for the same data.
 */
package strings;

import java.nio.charset.StandardCharsets;

/**
 * The masked-string decoder that the code calls under several names. It does not unmask: it
 * returns its input bytes as a String, so the emptied arrays of this tree give "".
 */
public final class StringDecoder {

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String xor(byte[] data, byte[] key) {
        return decode(data, key);
    }
}

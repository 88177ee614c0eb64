/*
 * Each byte becomes two lowercase hex digits, so the output is twice the UTF-8 byte count long.
 */
package encoding;

import java.nio.charset.StandardCharsets;

/** Hex text of a string's UTF-8 bytes (the launch-error text PurchaseUpdateHandler logs and passes on). */
public final class Hex {
    public static String encode(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            // Masking with 0xF undoes sign extension: byte 0xC3 is -61, -61 >> 4 is -4, and -4 &
            // 0xF is 12, which gives c3.
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }
}

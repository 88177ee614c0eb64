// Plain declaration for an Audience Network internal under an invented name: the default text of an
// ad error code (named by the decompiled app.ads.AdError2). No texts are known here: none is given.
package app.strings;

public final class StringUtil {
    public static String defaultMessage(int code) {
        return null;
    }
}

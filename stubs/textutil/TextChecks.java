// Plain declaration for an unknown library internal (not served) named by a merged dispatcher of the app
// (cast.ui.CastTaskRunnable); only the members its cases call, doing nothing.
package textutil;

public class TextChecks {
    public static boolean isValid(String text) {
        return false;
    }
}

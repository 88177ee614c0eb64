// Plain declaration for an ad SDK internal (enum helpers) (not served) named by a merged dispatcher of the app
// (app.adapter.UtilityHelpers); only the members its cases call, doing nothing.
package app.mapping;

public class KindMapper {
    public static int[] values(int count) {
        return new int[0];
    }

    public static int codeOf(int kind) {
        return 0;
    }
}

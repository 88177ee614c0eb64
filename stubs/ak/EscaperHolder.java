// Stand-in for Apache Commons Text's StringEscapeUtils.UNESCAPE_HTML4 (not served; the code names it
// ak.EscaperHolder.escaper): unescapes numeric character references and the common named entities.
package ak;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import bk.HtmlEscaper;

public final class EscaperHolder {
    private static final Map<String, String> NAMED = new HashMap<>();

    static {
        NAMED.put("amp", "&");
        NAMED.put("lt", "<");
        NAMED.put("gt", ">");
        NAMED.put("quot", "\"");
        NAMED.put("apos", "'");
        NAMED.put("nbsp", "\u00a0");
    }

    public static final HtmlEscaper escaper = new HtmlEscaper() {
        @Override
        public int translate(CharSequence input, int index, Writer out) throws IOException {
            if (input.charAt(index) != '&') return 0;
            int end = -1;
            for (int i = index + 1; i < input.length() && i < index + 12; i++) {
                if (input.charAt(i) == ';') {
                    end = i;
                    break;
                }
            }
            if (end < 0) return 0;
            String name = input.subSequence(index + 1, end).toString();
            String text;
            if (name.startsWith("#")) {
                try {
                    boolean hex = name.length() > 1 && (name.charAt(1) == 'x' || name.charAt(1) == 'X');
                    int cp = Integer.parseInt(name.substring(hex ? 2 : 1), hex ? 16 : 10);
                    text = new String(Character.toChars(cp));
                } catch (RuntimeException e) {
                    return 0;
                }
            } else {
                text = NAMED.get(name);
                if (text == null) return 0;
            }
            out.write(text);
            return end + 1 - index;
        }
    };

    private EscaperHolder() {
    }
}

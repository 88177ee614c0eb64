// Stand-in for Apache Commons Text's CharSequenceTranslator (not served; the code names it bk.HtmlEscaper):
// translate(input, index, out) writes the translation of the text at index and returns how many code
// points it consumed, or 0 when nothing there is translated.
package bk;

import java.io.IOException;
import java.io.Writer;

public abstract class HtmlEscaper {
    public abstract int translate(CharSequence input, int index, Writer out) throws IOException;
}

/*
 * Parses HTML into styled text and adds a content Uri trigger to a job builder.
 */
package app.compat.core;

import android.app.job.JobInfo;
import android.text.Html;
import android.text.Spanned;

public final class HtmlJobCompat {

    public static Spanned fromHtmlText(String html) {
        // Legacy mode separates block-level elements with two newlines.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static void noOp() {
    }

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }
}

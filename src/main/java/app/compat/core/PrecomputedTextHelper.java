/*
 * Creates a MessagingStyle message whose sender is a Person, unlike MessagingStyleFactory's
 * CharSequence sender, and starts PrecomputedText params from a TextPaint.
 */
package app.compat.core;

import android.app.Notification;
import android.app.Person;
import android.text.PrecomputedText;
import android.text.TextPaint;

public final class PrecomputedTextHelper {
    public static Notification.MessagingStyle.Message createMessageWithPerson(CharSequence text, long timestamp, Person sender) {
        return new Notification.MessagingStyle.Message(text, timestamp, sender);
    }

    public static PrecomputedText.Params.Builder createPrecomputedParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
}

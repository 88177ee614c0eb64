/*
 * Creates a messaging style for a given user and lowers an image decoder's memory policy.
 */
package app.compat.core;

import android.app.Notification;
import android.app.Person;
import android.graphics.ImageDecoder;

public final class ImageMessagingCompat {

    public static Notification.MessagingStyle newMessagingStyle(Person user) {
        return new Notification.MessagingStyle(user);
    }

    public static void setMemoryPolicy(ImageDecoder source) {
        // The low-RAM policy lets the decoder pick a smaller pixel format to save memory.
        source.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
}

/*
 * Unrelated one-call wrappers: a window insets builder, a notification locus id, shortcut persons,
 * and TLS session tickets.
 */
package app.compat.core;

import android.app.Notification;
import android.app.Person;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.net.ssl.SSLSockets;
import android.view.WindowInsets;

import javax.net.ssl.SSLSocket;

public final class MiscApiCompat {

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void setLocusId(Notification.Builder builder, LocusId id) {
        builder.setLocusId(id);
    }

    public static void setPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // This turns session tickets on for this socket only; the socket must come from the
        // platform TLS stack, or the call throws.
        SSLSockets.setUseSessionTickets(socket, true);
    }
}

/*
 * Defers one of two calls behind a Runnable. Kind 0 forwards four slots to a static mediation
 * helper. Any other kind schedules an event: it looks up the backend named by the event context in
 * the scheduler's backends map, lets that backend prepare the event record, and submits a
 * PersistEventTask with the context and the prepared event to the scheduler's guard executor.
 * Scheduling errors are logged as warnings and never leave run().
 */
package app.task;

import app.backend.EventBackend;
import app.event.EventContext;
import app.event.EventRecord;
import app.event.PreparedEvent;
import app.scheduling.EventScheduler;
import app.scheduling.PersistEventTask;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.logging.Logger;

public final class SchedulerRunnable implements Runnable {
    public final Object backend, request, completion, event;
    public final int kind;

    public SchedulerRunnable(Object backend, Object request, Object completion, Object event, int kind) {
        this.kind = kind;
        this.backend = backend;
        this.request = request;
        this.completion = completion;
        this.event = event;
    }

    @Override
    public final void run() {
        final int localKind = kind;
        // The field names do not match their contents. The request field holds the ViewGroup or
        // EventContext, backend holds the helper or EventScheduler, and event holds the Activity
        // or EventRecord. The completion field is read only by kind 0.
        final Object localEvent = request, localBackend = backend, localAttributes = event;
        switch (localKind) {
            case 0:
                com.applovin.impl.mediation.g_2.r((com.applovin.impl.mediation.g_2) localBackend, (ViewGroup) localEvent, (Lifecycle) completion, (Activity) localAttributes);
                break;
            default:
                final EventScheduler configuredBackend = (EventScheduler) localBackend;
                final EventContext eventCompletion = (EventContext) localEvent;
                final EventRecord eventAttributes = (EventRecord) localAttributes;
                Logger LOGGER1 = EventScheduler.LOGGER;
                try {
                    EventBackend sink = configuredBackend.backends.get(eventCompletion.getBackendName());
                    // If the backend name is not registered, the code logs a warning and submits
                    // no task.
                    if (sink == null)
                    {
                        String string = String.format("Transport backend '%s' is not registered", eventCompletion.getBackendName());

                        LOGGER1.warning(string);
                        new IllegalArgumentException(string);
                    } else {
                        PreparedEvent encoded = sink.prepare(eventAttributes);
                        configuredBackend.guard.execute(new PersistEventTask(configuredBackend, eventCompletion, encoded));
                    }
                } catch (Exception eM) {
                    LOGGER1.warning("Error scheduling event " + eM.getMessage());
                }
                break;
        }
    }
}

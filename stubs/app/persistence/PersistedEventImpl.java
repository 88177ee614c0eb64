// Plain declaration for a Google data-transport internal (not served) named by merged dispatchers of
// the app (app.adapter.EventMetadataLoader, EventExistenceCheck, CallbackTask, app.callbacks.MultiCallback2);
// only the members their cases use, doing nothing.
package app.persistence;

import app.runtime.EventInternal;
import app.runtime.TransportContext;

public class PersistedEventImpl extends PersistedEvent {
    public PersistedEventImpl(long id, TransportContext context, EventInternal event) {
    }

    @Override
    public long getId() {
        return 0L;
    }

    @Override
    public TransportContext getContext() {
        return null;
    }

    @Override
    public EventInternal getEvent() {
        return null;
    }
}

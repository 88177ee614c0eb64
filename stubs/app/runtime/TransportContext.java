// Plain declaration for a Google data-transport internal (not served) named by merged dispatchers of
// the app (app.adapter.EventMetadataLoader, EventExistenceCheck, CallbackTask, app.callbacks.MultiCallback2);
// only the members their cases use, doing nothing.
package app.runtime;

import app.transport.Priority;

public abstract class TransportContext {
    public static TransportContextImpl.Builder builder() {
        return new TransportContextImpl.Builder();
    }

    public abstract String getBackendName();

    public abstract byte[] getExtras();

    public abstract Priority getPriority();
}

// Plain declaration for a Google data-transport internal (not served) named by merged dispatchers of
// the app (app.adapter.EventMetadataLoader, EventExistenceCheck, CallbackTask, app.callbacks.MultiCallback2);
// only the members their cases use, doing nothing.
package app.runtime;

import app.transport.Priority;

public class TransportContextImpl {
    public static class Builder {
        public byte[] extras;

        public Builder setBackendName(String name) {
            return this;
        }

        public Builder setPriority(Priority priority) {
            return this;
        }

        public TransportContext build() {
            return null;
        }
    }
}

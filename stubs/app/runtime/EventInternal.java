// Plain declaration for a Google data-transport internal (not served) named by merged dispatchers of
// the app (app.adapter.EventMetadataLoader, EventExistenceCheck, CallbackTask, app.callbacks.MultiCallback2);
// only the members their cases use, doing nothing.
package app.runtime;

public class EventInternal {
    public Builder toBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder addMetadata(String key, String value) {
            return this;
        }

        public EventInternal build() {
            return null;
        }
    }
}

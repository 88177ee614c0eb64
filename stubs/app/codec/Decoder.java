// Plain declaration for a name of an unidentified library that the merged dispatcher app.sniff.SniffTask
// (mode 1, no caller) uses: only the members that case names.
package app.codec;

import app.listener.Callback;

public class Decoder implements Callback {
    @Override
    public void onResult(Object result) {
    }

    @Override
    public void setActive(boolean active) {
    }
}

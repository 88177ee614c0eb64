// Plain declaration for a name of an unidentified library that the merged dispatcher app.sniff.SniffTask
// (mode 1, no caller) uses: only the members that case names.
package app.ui;

import app.listener.Callback;

public class PageState implements Callback {
    @Override
    public void onResult(Object result) {
    }

    @Override
    public void setActive(boolean active) {
    }
}

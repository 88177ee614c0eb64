// Plain declaration for a name of an unidentified library that the merged dispatcher app.sniff.SniffTask
// (mode 1, no caller) uses: only the members that case names.
package app.ui;

import android.app.Dialog;

public class LoadingDialog {
    public Dialog dialog;
}

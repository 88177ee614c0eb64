// Plain declaration for a name of an unidentified library that the merged dispatcher app.sniff.SniffTask
// (mode 1, no caller) uses: only the members that case names.
package app.dialog;

import android.app.Activity;

import app.ui.LoadingDialog;

public class DialogHolder {
    public void showDialog(Activity activity, LoadingDialog dialog, Options options) {
    }
}

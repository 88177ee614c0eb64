/*
 * Handles the IME Go action on the browser's address box: it drops focus, hides the keyboard, and
 * turns the typed text into a web address before handing it to WebActivity.loadUrl.
 */
package listeners;

import android.content.Context;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.beldezo.chromecast.remotecontrol.ui.aty.WebActivity;

/**
 * IME "Go" on the browser's search box: the keyboard is hidden and the text is loaded, as a Google
 * search when it is not an http(s) address.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final WebActivity activity;

    public EditorActionListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            view.clearFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only when the input method is active.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
            String key = view.getText().toString();
            if (!key.toLowerCase().contains("http://") && !key.toLowerCase().contains("https://")) {
                key = "https://www.google.com/search?q=" + Uri.encode(key);
            }
            activity.loadUrl(key);
        }
        return true;
    }
}

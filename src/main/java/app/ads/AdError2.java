/*
 * Holds an immutable error code and message, filling in a message from StringUtil when none is
 * given.
 */
package app.ads;

import android.text.TextUtils;

import app.strings.StringUtil;

public final class AdError2 {
  public final int errorCode;
  public final String errorMessage;

  public AdError2(int code, String errorMessage) {
    // Null and empty messages both take the fallback.
    if (TextUtils.isEmpty(errorMessage)) {
      errorMessage = StringUtil.defaultMessage(code);
    }
    this.errorCode = code;
    this.errorMessage = errorMessage;
  }
}

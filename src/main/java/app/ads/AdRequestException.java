/*
 * Checked exception that pairs a numeric status code with a detail message and a cause, both
 * passed to Exception as well.
 */
package app.ads;

public final class AdRequestException extends Exception {
  public final int statusCode;
  public final String detailMessage;

  public AdRequestException(int code, String detailMessage, Throwable cause) {
    super(detailMessage, cause);

    this.statusCode = code;
    this.detailMessage = detailMessage;
  }
}

package app.resource;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * An IOException whose message carries an HTTP status code.
 */
public final class HttpException extends IOException {

  public HttpException(int statusCode, String message, @Nullable IOException e) {
    // The message reads like "Not Found, status code: 404"; the code itself is not stored on its
    // own.
    super(message + ", status code: " + statusCode, e);
  }
}

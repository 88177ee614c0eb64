/*
 * Checked exception that carries only a message, with no cause or code.
 */
package app.ads;

public final class AdLoadException extends Exception {

  public AdLoadException(String message) {
    super(message);
  }
}

/*
 * A ClassCastException subtype that carries only a caller-supplied message.
 */
package app.util;

public final class ResultCastException extends ClassCastException {
  public ResultCastException(String message) {
    super(message);
  }
}

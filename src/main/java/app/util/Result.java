/*
 * Returns the exception held by a Failure value, or null for any other object.
 */
package app.util;

import java.io.Serializable;

public abstract class Result implements Serializable {

  public static final Throwable getFailureCause(Object value) {
    Throwable throwable = null;
    if (value instanceof Failure) {
      throwable = ((Failure)value).exception;
    }
    return throwable;
  }
}

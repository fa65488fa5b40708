// Stand-in for App Inventor's YailRuntimeError.
package com.google.appinventor.components.runtime.errors;

/**
 * An error the blocks signal at run time, with a type that titles its alert.
 */
public class YailRuntimeError extends RuntimeException {
  private final String errorType;

  public YailRuntimeError(String message, String errorType) {
    super(message);
    this.errorType = errorType;
  }

  public String getErrorType() {
    return errorType;
  }
}

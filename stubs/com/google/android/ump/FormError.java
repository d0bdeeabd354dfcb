// Stand-in for Google User Messaging Platform (UMP consent), which is not served in a usable form: only the members this app calls; no consent form is ever required.
package com.google.android.ump;

/** An error of a consent update or form. */
public final class FormError {
  private final int errorCode;
  private final String message;

  public FormError(int errorCode, String message) {
    this.errorCode = errorCode;
    this.message = message;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getMessage() {
    return message;
  }
}

// Stand-in for Google Mobile Ads (play-services-ads), which is not served in a usable form: only the members this app calls; no ad ever fills.
package com.google.android.gms.ads;

/** An error code and message. */
public class AdError {
  private final int code;
  private final String message;

  public AdError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "AdError(" + code + ", " + message + ")";
  }
}

// Stand-in for Google Mobile Ads (play-services-ads), which is not served in a usable form: only the members this app calls; no ad ever fills.
package com.google.android.gms.ads;

/** An ad request. It carries nothing: no ad service is reached. */
public class AdRequest {
  /** The error code of a load that got no ad ("No fill"); every load here ends with it. */
  public static final int ERROR_CODE_NO_FILL = 3;

  private AdRequest() {}

  public static class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}

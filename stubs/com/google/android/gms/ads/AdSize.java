// Stand-in for Google Mobile Ads (play-services-ads), which is not served in a usable form: only the members this app calls; no ad ever fills.
package com.google.android.gms.ads;

/** A banner size in dp. */
public final class AdSize {
  public static final AdSize BANNER = new AdSize(320, 50);

  private final int width;
  private final int height;

  private AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public String toString() {
    return width + "x" + height;
  }
}

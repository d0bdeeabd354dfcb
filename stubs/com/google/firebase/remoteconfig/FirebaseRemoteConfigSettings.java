// Stand-in for Firebase Remote Config, which is not served in a usable form: only the members this app calls; there is no server.
package com.google.firebase.remoteconfig;

/** Fetch settings. Nothing is fetched, so they change nothing. */
public final class FirebaseRemoteConfigSettings {
  private FirebaseRemoteConfigSettings() {}

  public static class Builder {
    /**
     * Ignored here; Remote Config rejects negative intervals.
     */
    public Builder setMinimumFetchIntervalInSeconds(long seconds) {
      return this;
    }

    public FirebaseRemoteConfigSettings build() {
      return new FirebaseRemoteConfigSettings();
    }
  }
}

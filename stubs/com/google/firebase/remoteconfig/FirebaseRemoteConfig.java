// Stand-in for Firebase Remote Config, which is not served in a usable form: only the members this app calls; there is no server.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Remote Config with no server and no defaults set: fetchAndActivate succeeds with false (nothing new activated), so
 * every key reads as its static default, "" for strings and false for booleans.
 */
public final class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;

  private FirebaseRemoteConfig() {}

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    return Tasks.forResult(null);
  }

  public Task<Boolean> fetchAndActivate() {
    // Never fetches; Remote Config can activate new values (true) or fail.
    return Tasks.forResult(false);
  }

  public boolean getBoolean(String key) {
    return false;
  }

  public String getString(String key) {
    return "";
  }
}

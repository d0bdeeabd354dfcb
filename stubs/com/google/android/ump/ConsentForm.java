// Stand-in for Google User Messaging Platform (UMP consent), which is not served in a usable form: only the members this app calls; no consent form is ever required.
package com.google.android.ump;

/** A consent form. None is ever shown here. */
public interface ConsentForm {
  /** Called when the form is dismissed; formError is null when there was no error. */
  interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError formError);
  }
}

// Stand-in for the UMP consent SDK (not served here): the consent form; only its dismiss callback is used.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}

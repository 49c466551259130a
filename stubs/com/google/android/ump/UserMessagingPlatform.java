// Stand-in for the UMP consent SDK (not served here): updates always succeed, no form is required, ads may be requested unless a test says otherwise.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {

    /**
     * What canRequestAds() answers; a test sets it to false to act out a user who closes the form
     * without consent.
     */
    public static boolean canRequestAds = true;

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation() {
            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                 OnConsentInfoUpdateSuccessListener onSuccess,
                                                 OnConsentInfoUpdateFailureListener onFailure) {
                new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
            }

            @Override
            public boolean canRequestAds() {
                return UserMessagingPlatform.canRequestAds;
            }
        };
    }

    /**
     * No form is required, so the listener hears a null error on the main thread.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}

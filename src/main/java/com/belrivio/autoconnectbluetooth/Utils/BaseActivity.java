/*
 * Every screen that extends it gets its resources in the language code stored by SpManager, and
 * can ask whether an active network is connected.
 */
package com.belrivio.autoconnectbluetooth.Utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Base of every screen: applies the saved language to the screen's configuration.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the preferences are opened here for
        // getLanguageCode to read them.
        SpManager.initializingSharedPreference(newBase);
        // A copy of the current configuration, so only the locale changes.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(new Locale(SpManager.getLanguageCode()));
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}

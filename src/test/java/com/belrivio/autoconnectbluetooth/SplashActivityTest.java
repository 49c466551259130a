package com.belrivio.autoconnectbluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void freshInstallGoesFromSplashToLanguageScreenWithNineteenLanguages() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        Intent next = shadowOf(application).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("Type", 0));
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, next).setup().get();
        RecyclerView list = language.findViewById(R.id.language_layout);
        assertEquals(19, list.getAdapter().getItemCount());
    }
}

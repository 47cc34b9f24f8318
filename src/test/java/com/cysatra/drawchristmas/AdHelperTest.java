/*
 * Checks that AdHelper.showInterstitial runs its onFinish callback exactly once in two cases. With
 * no interstitial loaded, the callback runs at once. After a second of main-looper time has let
 * the stub interstitial fill, the callback runs only once the ad's posted dismissal has run.
 */
package com.cysatra.drawchristmas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    @Test
    public void showInterstitialRunsOnFinishAtOnceWhileNoAdIsLoaded() {
        // Robolectric's main looper is paused, so delayed work such as the stub's one-second load
        // has not run here.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger finished = new AtomicInteger();
        new AdHelper(activity).showInterstitial(activity, finished::incrementAndGet);
        assertEquals(1, finished.get());
    }

    @Test
    public void showInterstitialRunsOnFinishOnceAfterLoadedAdIsDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdHelper adHelper = new AdHelper(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AtomicInteger finished = new AtomicInteger();
        adHelper.showInterstitial(activity, finished::incrementAndGet);
        // The show call only posts the dismissal, so onFinish must not have run yet.
        assertEquals(0, finished.get());
        // idle() runs the posted dismissal, which must call onFinish once and no more.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, finished.get());
    }
}

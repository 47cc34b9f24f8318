/*
 * Checks that each start screen's button opens its viewer and finishes the start screen. It runs
 * once before any ad loads and once after a second of looper time, by which point the stub banner
 * has failed and the stub interstitial has filled. In the second case the viewer may start only
 * after the interstitial shown by the click is dismissed.
 */
package com.cysatra.drawchristmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void buttonOpensViewerAtOnceWhileNoInterstitialIsLoaded() {
        checkButton(NinosActivity.class, R.id.btNinosempezar, Ninos2Activity.class, false);
        checkButton(RegaloActivity.class, R.id.btRegaloempezar, Regalo2Activity.class, false);
    }

    @Test
    public void buttonOpensViewerAfterLoadedInterstitialClosesAndFailedBannerIsHidden() {
        checkButton(NinosActivity.class, R.id.btNinosempezar, Ninos2Activity.class, true);
        checkButton(RegaloActivity.class, R.id.btRegaloempezar, Regalo2Activity.class, true);
    }

    private static void checkButton(Class<? extends Activity> startScreen, int button,
            Class<? extends Activity> viewer, boolean waitForAds) {
        Activity activity = Robolectric.buildActivity(startScreen).setup().get();
        // One second lets both one-second stub loads land: the banner's failure hides it, and the
        // interstitial's fill makes it ready.
        if (waitForAds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        }
        activity.findViewById(button).performClick();
        if (waitForAds) {
            // The click only shows the ad, so nothing has started yet; the viewer starts from the
            // dismissal, which idle() runs.
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(viewer.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

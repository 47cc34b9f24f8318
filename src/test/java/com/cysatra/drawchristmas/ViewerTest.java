/*
 * Checks the two image viewers. The screen must stay on, and the image must use a matrix scale so
 * it can zoom. next and prev walk the drawables name1 to nameN with an n/count label and hide at
 * the ends. Back closes the viewer at once, or, once the stub interstitial has loaded, only after
 * the ad is dismissed.
 */
package com.cysatra.drawchristmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    private static final List<Class<? extends Activity>> VIEWERS =
            List.of(Ninos2Activity.class, Regalo2Activity.class);

    @Test
    public void buttonsStepThroughEveryImageAndStopAtBothEnds() {
        // Each viewer must step through ninos1 to ninos25 and regalo1 to regalo12.
        checkSteps(Ninos2Activity.class, "ninos", 25);
        checkSteps(Regalo2Activity.class, "regalo", 12);
    }

    @Test
    public void backClosesAtOnceWhileNoInterstitialIsLoaded() {
        for (Class<? extends Activity> viewerClass : VIEWERS) {
            Activity viewer = Robolectric.buildActivity(viewerClass).setup().get();
            viewer.onBackPressed();
            assertTrue(viewer.isFinishing());
        }
    }

    @Test
    public void backClosesAfterLoadedInterstitialAndFailedBannerIsHidden() {
        for (Class<? extends Activity> viewerClass : VIEWERS) {
            Activity viewer = Robolectric.buildActivity(viewerClass).setup().get();
            // One second lets the stub banner fail and the stub interstitial fill; the failed
            // banner must then be GONE.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.GONE, viewer.findViewById(R.id.adView).getVisibility());
            viewer.onBackPressed();
            // Back only shows the interstitial; finishing waits for its posted dismissal, which
            // idle() runs.
            assertFalse(viewer.isFinishing());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(viewer.isFinishing());
        }
    }

    private static void checkSteps(Class<? extends Activity> viewerClass, String name, int count) {
        Activity viewer = Robolectric.buildActivity(viewerClass).setup().get();
        assertTrue((viewer.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        ImageView image = viewer.findViewById(R.id.idImageViewPic);
        // PhotoViewAttacher zooms through the image matrix.
        assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());
        View next = viewer.findViewById(R.id.bnext);
        View prev = viewer.findViewById(R.id.bprev);

        checkShows(viewer, name, 1, count);
        // On the first image prev is hidden, since there is nothing before it.
        assertEquals(View.INVISIBLE, prev.getVisibility());
        for (int n = 2; n <= count; n++) {
            next.performClick();
            checkShows(viewer, name, n, count);
            assertEquals(View.VISIBLE, prev.getVisibility());
            // next hides itself only on the last image, as when n reaches 12 of 12 for regalo.
            assertEquals(n == count ? View.INVISIBLE : View.VISIBLE, next.getVisibility());
        }
        // performClick fires even on an INVISIBLE button, so this checks that the viewer's own
        // bound keeps it on the last image rather than relying on the hidden button.
        next.performClick();
        checkShows(viewer, name, count, count);
        for (int n = count - 1; n >= 1; n--) {
            prev.performClick();
            checkShows(viewer, name, n, count);
            assertEquals(View.VISIBLE, next.getVisibility());
            assertEquals(n == 1 ? View.INVISIBLE : View.VISIBLE, prev.getVisibility());
        }
        // Likewise, prev clicked on the first image must leave image 1 shown.
        prev.performClick();
        checkShows(viewer, name, 1, count);
    }

    private static void checkShows(Activity viewer, String name, int n, int count) {
        // The label is 1-based, so the third ninos image reads "3/25".
        assertEquals(n + "/" + count,
                ((TextView) viewer.findViewById(R.id.textview)).getText().toString());
        ImageView image = viewer.findViewById(R.id.idImageViewPic);
        // The drawable's resource name must be name plus n, as regalo12 for the last regalo image,
        // read from Robolectric's record of the resource it was inflated from.
        assertEquals(name + n, viewer.getResources().getResourceEntryName(
                shadowOf(image.getDrawable()).getCreatedFromResId()));
    }
}

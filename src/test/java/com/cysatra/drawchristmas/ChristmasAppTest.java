/*
 * Reads the manifest through Robolectric's package manager. It checks that ChristmasApp is the
 * application class and that the only activities answering MAIN/LAUNCHER are NinosActivity and
 * RegaloActivity.
 */
package com.cysatra.drawchristmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChristmasAppTest {

    @Test
    public void manifestRunsChristmasAppAndListsBothStartScreens() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ChristmasApp);

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        Set<String> launchers = new HashSet<>();
        // Names go into a set, so their order doesn't matter, but an extra or missing launcher
        // entry fails the equality.
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(main, 0)) {
            launchers.add(info.activityInfo.name);
        }
        assertEquals(Set.of(NinosActivity.class.getName(), RegaloActivity.class.getName()),
                launchers);
    }
}

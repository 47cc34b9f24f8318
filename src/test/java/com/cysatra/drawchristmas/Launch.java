/*
 * Drives the app from one launcher entry through a list of taps, follows each activity a tap
 * starts, and prints the view tree after every step. It ends by drawing the last screen to a PNG.
 * The local front always holds the screen being driven: a tap that starts an activity replaces it,
 * and a tap that only finishes it ends the run. pause advances the main looper two seconds after
 * each start and each tap, so the stub ads' one-second loads and their posted callbacks fire
 * between steps.
 */
package com.cysatra.drawchristmas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user does, with Robolectric as its host; not a test, it asserts nothing:
 * mvn -q test -Dtest=Launch -Dlaunch=RegaloActivity -Dtaps=btRegaloempezar,bnext,bprev,back
 * -Dlaunch names a launcher entry (the first by default), -Dtaps the ids of the views to click,
 * one after another, or back. Each step is printed; target/screen.png shows the last screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /**
     * Indexed by visibility / View.INVISIBLE: VISIBLE 0, INVISIBLE 4 and GONE 8 give indexes 0, 1
     * and 2.
     */
    private static final String[] VISIBILITY = {"VISIBLE", "INVISIBLE", "GONE"};

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> entries = app.getPackageManager().queryIntentActivities(main, 0);
        // The first entry stays when no entry matches -Dlaunch; if several match, the last one
        // wins.
        String launch = entries.get(0).activityInfo.name;
        for (ResolveInfo entry : entries) {
            System.out.println("launcher entry: " + entry.activityInfo.name);
            // Matches on the name after the last dot, so -Dlaunch=RegaloActivity picks
            // com.cysatra.drawchristmas.RegaloActivity; the leading dot keeps a name like
            // XRegaloActivity from matching.
            if (entry.activityInfo.name.endsWith("." + System.getProperty("launch"))) {
                launch = entry.activityInfo.name;
            }
        }
        // Copying main keeps the MAIN action, LAUNCHER category and package, so the activity gets
        // the intent a launcher would send.
        Activity front = start(new Intent(main).setClassName(app, launch));
        print("start", front);

        for (String tap : System.getProperty("taps", "").split(",")) {
            // Skips blanks: split gives one empty string when -Dtaps is unset, and a doubled comma
            // gives another.
            if (tap.isEmpty()) continue;
            if (tap.equals("back")) {
                front.onBackPressed();
            } else {
                // getIdentifier gives 0 for a name the app doesn't define, and the null check
                // below then reports the tap.
                View view = front.findViewById(
                        front.getResources().getIdentifier(tap, "id", front.getPackageName()));
                if (view == null) {
                    System.out.println(tap + ": no such view on this screen");
                    continue;
                }
                view.performClick();
            }
            // Runs what the click posted, such as an interstitial's show and dismissal, before
            // looking for a started screen.
            pause();
            // getNextStartedActivity removes the intent it returns, so each start is followed only
            // once.
            Intent started = shadowOf(front).getNextStartedActivity();
            if (started != null) {
                front = start(started);
            } else if (front.isFinishing()) {
                System.out.println("after " + tap + ": " + front.getClass().getSimpleName()
                        + " closed, and no screen of the app is left");
                break;
            }
            print(tap, front);
        }

        // NATIVE graphics mode makes this draw real pixels of the decor view, window background
        // included.
        View screen = front.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, the module root under Maven, where target
        // already exists.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("target/screen.png shows " + front.getClass().getSimpleName());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // setup() takes the activity through create, start, resume and visible, with the intent it
        // was started by.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
        // Lets loads posted during creation, such as the stub ads' one-second ones, finish before
        // the first tap.
        pause();
        return activity;
    }

    /** Lets two seconds of the main looper's time pass, as a user pauses. */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void print(String step, Activity activity) {
        System.out.println("after " + step + ": " + activity.getClass().getSimpleName());
        printViews(activity.findViewById(android.R.id.content));
    }

    private static void printViews(View view) {
        Resources resources = view.getResources();
        // Skips views without ids, which have no entry name to print, and the content frame
        // itself.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            StringBuilder line = new StringBuilder("  ")
                    .append(resources.getResourceEntryName(view.getId()))
                    .append(' ').append(VISIBILITY[view.getVisibility() / View.INVISIBLE]);
            if (view instanceof TextView) {
                line.append(" \"").append(((TextView) view).getText()).append('"');
            }
            // Only an ImageView that has a drawable is asked which resource that drawable was
            // inflated from.
            Drawable drawable = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
            int drawableId = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
            if (drawableId != 0) {
                line.append(' ').append(resources.getResourceEntryName(drawableId));
            }
            System.out.println(line);
        }
        // Depth-first, so lines come in layout order, each parent before its children.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printViews(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

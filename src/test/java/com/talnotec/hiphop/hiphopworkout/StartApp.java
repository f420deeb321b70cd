/*
 * Walks the app's start hop by hop. Each pass turns the intent's component name into an Activity
 * class by reflection, builds the activity and makes it visible, gives the main looper ten
 * seconds, and takes the intent that activity started as the next hop. The last activity built
 * stays in front; its decor view feeds both collect, which gathers visible texts recursively, and
 * the bitmap render. The fixed qualifiers give the window its size, and native graphics mode makes
 * drawing produce real pixels.
 */
package com.talnotec.hiphop.hiphopworkout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: the README's start command. Starts the launcher activity the manifest names, lets the main
 * looper run, follows the activities it starts (a few at most), prints the activity in front and its
 * texts, and saves that window as target/start.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity front = null;
        // At most four hops. The walk also ends when an activity starts nothing.
        for (int hop = 0; hop < 4 && intent != null; hop++) {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("start: " + cls.getName());
            // visible() attaches the window, so the decor view gets a nonzero width and height for
            // the bitmap below.
            front = Robolectric.buildActivity(cls, intent).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            intent = shadowOf(front).getNextStartedActivity();
            // An intent with no component is implicit and leaves the app, so it cannot be built
            // here; the walk stops at the current front activity.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("start: leaves the app with " + intent);
                intent = null;
            }
        }
        View root = front.getWindow().getDecorView().getRootView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("front: " + front.getClass().getName());
        System.out.println("texts: " + texts);
        // A full-size ARGB_8888 bitmap. PNG is lossless, so the quality value of 100 has no effect
        // on it.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The relative path resolves against the working directory, and the target directory must
        // already exist.
        File out = new File("target/start.png");
        try (OutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screen: " + out.getAbsolutePath());
    }

    /**
     * Walks depth-first in child order. Returning on any view that is not VISIBLE also drops the
     * texts of its whole subtree, and empty texts are skipped.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

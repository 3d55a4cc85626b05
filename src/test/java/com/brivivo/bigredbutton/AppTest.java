package com.brivivo.bigredbutton;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Runs the app's pages in Robolectric as the host would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void resetApp() {
        // Long enough that no sound ends on its own while a test runs.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // Like a device, refuses to start a page that the manifest does not register.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // messageNumber is static, so without this reset it would carry the last test's step into
        // the next one.
        Home.messageNumber = 0;
    }

    /** Builds the page that the given page started last, from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // This is null if the page started nothing, and the next line then fails with a
        // NullPointerException rather than an assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the page is fully shown before the test
        // touches it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Home as the app opens it, from Intro's start image. */
    static Home home() {
        // Home is reached through Intro so it gets the same intent the app builds.
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        intro.findViewById(R.id.ivNewGameStart).performClick();
        return next(intro, Home.class);
    }

    /** Takes the story to the given step with one press of the red button. */
    static void step(Home home, int step) {
        // A press moves the story on by one. For example, step(home, 27) sets 26 and the press
        // shows step 27.
        Home.messageNumber = step - 1;
        home.findViewById(R.id.ibRedButton).performClick();
    }

    static boolean fullScreen(Activity page) {
        return (page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}

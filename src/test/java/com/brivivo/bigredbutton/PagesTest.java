/*
 * Builds each of the five pages that Home opens and checks two things. Pressing a page's button
 * returns RESULT_OK with that page's word under "result" and closes the page. Pausing a page stops
 * Home's alarm and wind only when the top activity of the listed task is not Home. The task list
 * is set on the shadow ActivityManager before each pause.
 */
package com.brivivo.bigredbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

public class PagesTest extends AppTest {

    /**
     * PAGES and WORDS are paired by index. Both hold five entries, so adding a page needs its word
     * at the same position.
     */
    private static final List<Class<? extends Activity>> PAGES =
            List.of(Boom.class, Funky.class, Glass.class, Penguin.class, PowerAnimation.class);
    private static final String[] WORDS = {"boom", "funky", "glass", "penguin", "three"};

    /**
     * Checks full screen before the press and, after it, the result code, the extra and that the
     * page is finishing.
     */
    private static void press(Activity page, int view, String word) {
        assertTrue(fullScreen(page));
        page.findViewById(view).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(word, shadowOf(page).getResultIntent().getStringExtra("result"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void eachPressReturnsThePageWordAndCloses() {
        for (int i = 0; i < PAGES.size(); i++) {
            press(Robolectric.buildActivity(PAGES.get(i)).setup().get(), R.id.ibRedButton, WORDS[i]);
        }
        // PowerAnimation is pressed a second time through its outer layout. Its button has an
        // animation attached at creation.
        PowerAnimation power = Robolectric.buildActivity(PowerAnimation.class).setup().get();
        assertNotNull(power.redButton.getAnimation());
        press(power, R.id.llButton, "three");

        // Only one of all the pages built in this test loaded a banner.
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
        // Glass starts its own sound as soon as it is created.
        assertTrue(Robolectric.buildActivity(Glass.class).setup().get().glass.isPlaying());
    }

    /** Pauses the page with the given activity atop the listed task; counts Home's sounds playing. */
    private static int playingAfterPauseWithOnTop(Class<? extends Activity> page, ComponentName activity) {
        home();
        Home.alarm.start();
        Home.wind.start();
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = activity;
        ActivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        shadowOf(manager).setTasks(Collections.singletonList(top));
        Robolectric.buildActivity(page).setup().pause();
        return (Home.alarm.isPlaying() ? 1 : 0) + (Home.wind.isPlaying() ? 1 : 0);
    }

    @Test
    public void pauseStopsHomeSoundsOnlyWhenTheAppIsLeft() {
        Context app = RuntimeEnvironment.getApplication();
        for (Class<? extends Activity> page : PAGES) {
            // Home on top means the app is still in use, so both sounds keep playing.
            assertEquals(2, playingAfterPauseWithOnTop(page, new ComponentName(app, Home.class)));
            // A top activity from another package means the app was left, so both sounds stop.
            assertEquals(0, playingAfterPauseWithOnTop(page, new ComponentName("com.other.app", "Top")));
            // Current Android versions list only the app's own task, with the page still on top.
            assertEquals(0, playingAfterPauseWithOnTop(page, new ComponentName(app, page)));
        }
    }
}

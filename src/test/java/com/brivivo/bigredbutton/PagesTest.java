package com.brivivo.bigredbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

public class PagesTest extends AppTest {

    private static final List<Class<? extends Activity>> PAGES =
            List.of(Boom.class, Funky.class, Glass.class, Penguin.class, PowerAnimation.class);
    private static final String[] WORDS = {"boom", "funky", "glass", "penguin", "three"};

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
        PowerAnimation power = Robolectric.buildActivity(PowerAnimation.class).setup().get();
        assertNotNull(power.redButton.getAnimation());
        press(power, R.id.llButton, "three");

        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
        assertTrue(Robolectric.buildActivity(Glass.class).setup().get().glass.isPlaying());
    }

    private static void topTask(String packageName) {
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(packageName, "Top");
        ActivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        shadowOf(manager).setTasks(Collections.singletonList(top));
    }

    @Test
    public void pauseStopsHomeSoundsOnlyWhenAnotherAppIsOnTop() {
        for (Class<? extends Activity> page : PAGES) {
            home();
            Home.alarm.start();
            Home.wind.start();
            topTask("com.brivivo.bigredbutton");
            Robolectric.buildActivity(page).setup().pause();
            assertTrue(Home.alarm.isPlaying() && Home.wind.isPlaying());

            topTask("com.other.app");
            Robolectric.buildActivity(page).setup().pause();
            assertFalse(Home.alarm.isPlaying() || Home.wind.isPlaying());
        }
    }
}

/*
 * Checks the ads and tracker hits that Home makes by counting lines in Robolectric's ShadowLog.
 * The interstitial's load and its close are posted to the main looper, so the tests idle it before
 * a step and again after a show. The default locale is saved and restored because the step 27 test
 * changes it.
 */
package com.brivivo.bigredbutton;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

public class HomeAdsTest extends AppTest {

    /**
     * JUnit builds a new instance for each test, so this holds the locale as it was before that
     * test ran.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /**
     * Counts the messages under the tag that start with the prefix. The log collects every Home
     * built in the same test, so the second step 27 check expects 1 because the English run logged
     * no show.
     */
    private static long logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.startsWith(start)).count();
    }

    /** Lets the interstitial's pending load or close finish. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createLoadsTheAdsAndSendsTheTrackerEvents() {
        // Building Home alone gives one banner request, two interstitial requests and two tracker
        // events.
        home();
        assertEquals(1, logged("AdView", "banner requested"));
        assertEquals(2, logged("InterstitialAd", "requested"));
        assertEquals(2, logged("Tracker", "UA-00000000-0 Game Revenge {category=UX, action=click"));
    }

    @Test
    public void step27ShowsTheInterstitialOnlyWhenTheLanguageIsNotEnglish() {
        Locale.setDefault(Locale.ENGLISH);
        Home home = home();
        // Runs the posted load so that isLoaded is true by the time the step comes.
        idle();
        step(home, 27);
        assertEquals(0, logged("InterstitialAd", "shown"));

        Locale.setDefault(new Locale("hr"));
        home = home();
        idle();
        step(home, 27);
        assertEquals(1, logged("InterstitialAd", "shown"));
    }

    @Test
    public void step159ShowsTheInterstitialWhenInfoIsSetAndDrawsTheStepAgainAfterIt() {
        Home home = home();
        idle();
        step(home, 159);
        assertEquals(0, logged("InterstitialAd", "shown"));

        // Uses commit so the flag is stored before the next Home is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE)
                .edit().putBoolean("info", true).commit();
        home = home();
        idle();
        step(home, 159);
        assertEquals(1, logged("InterstitialAd", "shown"));
        long requests = logged("InterstitialAd", "requested");
        // Clearing the text proves that the close callback draws the step again.
        home.text.setText("");
        idle();
        assertEquals("zzZZZzzZZZzzz", home.text.getText().toString());
        // One more request after the close means the interstitial is loaded again.
        assertEquals(requests + 1, logged("InterstitialAd", "requested"));
        assertEquals(1, logged("InterstitialAd", "shown"));
    }
}

/*
 * Checks that the launcher opens the full-screen Intro, whose start image opens Home and closes
 * Intro, and that the download image opens the store listing when an app can take that link and
 * otherwise the web page.
 */
package com.brivivo.bigredbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class IntroTest extends AppTest {

    @Test
    public void launcherIsFullScreenIntroWhoseStartOpensHomeAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest, so this proves that Intro is the
        // launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Intro.class.getName(), launch.getComponent().getClassName());
        Intro intro = Robolectric.buildActivity(Intro.class, launch).setup().get();
        assertTrue(fullScreen(intro));

        intro.findViewById(R.id.ivNewGameStart).performClick();
        next(intro, Home.class);
        // Intro is finishing, so Back from Home does not return to it.
        assertTrue(intro.isFinishing());
    }

    /** Lets an app of another package take the link. */
    private static Uri installAppFor(String link) {
        // AppTest makes the host refuse any intent that no activity resolves, so each link needs a
        // matching resolve entry before Intro can start it.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "viewer";
        app.activityInfo.name = "Viewer";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, app);
        return view.getData();
    }

    @Test
    public void downloadOpensTheStoreListingElseTheWebListing() {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        // Only the web link is resolvable here, so Intro must fall back to it.
        Uri web = installAppFor("https://play.google.com/store/apps/details?id=com.brivivo.bigredbutton");
        intro.findViewById(R.id.ivDownload).performClick();
        assertEquals(web, shadowOf(intro).getNextStartedActivity().getData());

        // Once the market link also resolves, Intro opens it in preference to the web link.
        // Registering the two in the other order would leave the fallback untested.
        Uri market = installAppFor("market://details?id=com.brivivo.bigredbutton");
        intro.findViewById(R.id.ivDownload).performClick();
        assertEquals(market, shadowOf(intro).getNextStartedActivity().getData());
    }
}

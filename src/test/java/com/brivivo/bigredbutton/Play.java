package com.brivivo.bigredbutton;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start command, not a test: runs the app in Robolectric, its host here. It opens the
 * launcher activity, presses its start image, opens each page the app asks for, and presses the
 * red button -Dpresses times (30 unless given), printing each page and line shown.
 * Run: mvn -q test -Dtest=Play -Dpresses=30
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

    @Test
    public void play() throws Exception {
        // Sends Log output, including the stubs' ad and tracker lines, to the console.
        ShadowLog.stream = System.out;
        // Each sound reports a length of one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Context app = RuntimeEnvironment.getApplication();
        Activity page = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        page.findViewById(R.id.ivNewGameStart).performClick();
        page = next(page);
        // Integer.getInteger gives 30 when the property is unset or not a number. The loop ends
        // once a press leaves Home, for example for TheEnd.
        for (int i = 0; i < Integer.getInteger("presses", 30) && page instanceof Home; i++) {
            page.findViewById(R.id.ibRedButton).performClick();
            // Runs posted work, such as ad loads and closes, before the line is printed.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(Home.messageNumber + ": " + ((Home) page).text.getText());
            // Follows any page the press started. If that page is not Home, the loop stops.
            page = next(page);
        }
    }

    /** Opens the page that the app last asked for, as the host would, or stays on this one. */
    private static Activity next(Activity page) throws Exception {
        Intent intent = shadowOf(page).getNextStartedActivity();
        // Null when the page started nothing.
        return intent == null ? page : open(intent);
    }

    private static Activity open(Intent intent) throws Exception {
        // Needs an explicit intent; an implicit one has no component and fails here.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity page = Robolectric.buildActivity(type, intent).setup().get();
        // This is null on pages without tvText, so only the page name is printed.
        TextView text = page.findViewById(R.id.tvText);
        System.out.println("== " + type.getSimpleName() + (text == null ? "" : ": " + text.getText()));
        return page;
    }
}

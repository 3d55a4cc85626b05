/*
 * Checks that Back on Home opens MainMenu without closing Home, and that MainMenu's start image
 * opens a new Home that goes on with the story from its shared static step.
 */
package com.brivivo.bigredbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class HomeBackTest extends AppTest {

    @Test
    public void backOpensMainMenuWhoseStartGoesOnWithTheStory() {
        Home home = home();
        step(home, 2);
        // Keeps the player that was shared before Back, so the test can see that it reached END,
        // meaning it was released, by the time Home reopens.
        MediaPlayer click = Home.clickSound;
        home.onBackPressed();
        assertFalse(home.isFinishing());

        MainMenu menu = next(home, MainMenu.class);
        menu.findViewById(R.id.ivNewGameStart).performClick();
        Home again = next(menu, Home.class);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(click).getState());
        again.findViewById(R.id.ibRedButton).performClick();
        assertEquals("I think it would be best for you\nto give up right now.", again.text.getText().toString());
    }
}

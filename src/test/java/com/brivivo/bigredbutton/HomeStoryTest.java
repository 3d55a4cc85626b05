/*
 * Drives Home's story through its static step counter and checks the text, the button image and
 * the sounds that particular steps produce. Step 170 must close Home and open TheEnd. Each sound
 * player is static, so it can be checked right after the step that starts or stops it.
 */
package com.brivivo.bigredbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;

public class HomeStoryTest extends AppTest {

    @Test
    public void pressesShowTheNextLineAndStep38IsFollowedBy41() {
        Home home = home();
        home.findViewById(R.id.ibRedButton).performClick();
        // The click sound starts on every press of the red button.
        assertTrue(Home.clickSound.isPlaying());
        assertEquals("YOU AGAIN!", home.text.getText().toString());
        home.findViewById(R.id.ibRedButton).performClick();
        assertEquals("What do you want from me?", home.text.getText().toString());

        // Sets the step to 37 and presses once to reach 38. The next press lands on 41, so steps
        // 39 and 40 are never shown.
        step(home, 38);
        home.findViewById(R.id.ibRedButton).performClick();
        assertEquals(41, Home.messageNumber);
        assertEquals("If you touch me one more time.", home.text.getText().toString());
    }

    @Test
    public void step26SwapsTheButtonAnd27GivesItBack() {
        Home home = home();
        step(home, 26);
        // Compares the drawable resource id that the button's background was created from.
        assertEquals(R.drawable.prazna, shadowOf(home.redButton.getBackground()).getCreatedFromResId());
        home.findViewById(R.id.ibRedButton).performClick();
        assertEquals(R.drawable.press, shadowOf(home.redButton.getBackground()).getCreatedFromResId());
    }

    @Test
    public void soundsStartAndStopOnTheirSteps() {
        Home home = home();
        // A sound started on one step stays on across later steps until the step that stops it.
        // For example, police starts at 104 and stops at 113.
        step(home, 14);
        assertTrue(Home.calling.isPlaying());
        step(home, 104);
        assertTrue(Home.police.isPlaying());
        step(home, 113);
        assertFalse(Home.police.isPlaying());
        assertTrue(Home.door.isPlaying());
        step(home, 115);
        assertTrue(Home.hands.isPlaying());
        step(home, 116);
        assertFalse(Home.door.isPlaying());
        step(home, 157);
        assertTrue(Home.snoring.isPlaying());
        step(home, 160);
        assertFalse(Home.snoring.isPlaying());
    }

    @Test
    public void step170OpensTheEndAndClosesHome() {
        Home home = home();
        step(home, 170);
        // Home is finishing, so Back from TheEnd does not return to it.
        assertTrue(home.isFinishing());
        TheEnd end = next(home, TheEnd.class);
        assertTrue(fullScreen(end));
        assertEquals("THE END", ((TextView) end.findViewById(R.id.tvText)).getText().toString());
    }
}

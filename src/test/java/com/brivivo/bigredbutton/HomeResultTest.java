/*
 * Checks that a result for request code 1 moves the story one step whether it is OK or cancelled,
 * while any other code or result leaves the step unchanged.
 */
package com.brivivo.bigredbutton;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;

public class HomeResultTest extends AppTest {

    @Test
    public void onlyRequestCodeOneMovesTheStoryOkOrCancelled() {
        Home home = home();
        home.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals("YOU AGAIN!", home.text.getText().toString());
        home.onActivityResult(1, Activity.RESULT_CANCELED, null);
        // The two results took the step from 0 to 2.
        assertEquals(2, Home.messageNumber);
        assertEquals("What do you want from me?", home.text.getText().toString());

        home.onActivityResult(2, Activity.RESULT_OK, null);
        // RESULT_FIRST_USER is neither OK nor cancelled, so the step stays at 2.
        home.onActivityResult(1, Activity.RESULT_FIRST_USER, null);
        assertEquals(2, Home.messageNumber);
    }
}

package com.brivivo.bigredbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class HomeBackTest extends AppTest {

    @Test
    public void backOpensMainMenuWhoseStartGoesOnWithTheStory() {
        Home home = home();
        step(home, 2);
        home.onBackPressed();
        assertFalse(home.isFinishing());

        MainMenu menu = next(home, MainMenu.class);
        menu.findViewById(R.id.ivNewGameStart).performClick();
        Home again = next(menu, Home.class);
        again.findViewById(R.id.ibRedButton).performClick();
        assertEquals("I think it would be best for you\nto give up right now.", Home.text.getText().toString());
    }
}

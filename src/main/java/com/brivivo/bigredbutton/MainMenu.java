package com.brivivo.bigredbutton;

/**
 * Menu page that Back from Home opens: the entry screen's choices, whose start reopens Home.
 */
public class MainMenu extends Intro {
}

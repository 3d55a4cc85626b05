/*
 * Runs the main button game: each press of the red button, and each OK or cancelled result that
 * comes back under request code 1, moves a static step counter forward by one, and gameText turns
 * the current step into a line of text. At a few steps gameText also starts or stops one of the
 * sound players, swaps the button image, shows an interstitial ad or, at the last step, opens
 * TheEnd. onCreate has to run before any of this, since it loads the ads, rebuilds the sound
 * players, sets the font and starting text and sends the analytics events. The step counter and
 * the sound players are static, so they outlive a single Home, and Penguin and PowerAnimation read
 * alarm and wind from here.
 */
package com.brivivo.bigredbutton;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;

public class Home extends AppCompatActivity implements View.OnClickListener {

    /**
     * Current step of the script. Being static, it keeps its value across new Home instances for
     * as long as the process lives, and no code here resets it, so after step 170 it stays at 170.
     * Zero, the starting value, has no case in gameText, so the screen only changes from the first
     * press on.
     */
    static int messageNumber = 0;

    Typeface type;

    /**
     * Language code of the default locale, read once in onCreate. For a device set to English it
     * is "en", which keeps the interstitial from showing at step 27.
     */
    String lang;

    TextView text;

    /**
     * Click target for onClick, and the view whose background steps 26 and 27 swap.
     */
    ImageButton redButton;

    /**
     * A single interstitial serves the loads in onCreate, onResume and onAdClosed and the shows at
     * steps 27 and 159.
     */
    InterstitialAd mInterstitialAd;

    // mediaPlayers
    static MediaPlayer clickSound;
    /**
     * These players are static and reassigned in every onCreate, so the latest Home instance owns
     * them. Earlier players are released first.
     */
    static MediaPlayer police;
    static MediaPlayer door;
    /**
     * calling is started at step 14 and hands at step 115.
     */
    static MediaPlayer calling;
    static MediaPlayer hands;
    static MediaPlayer snoring;
    /**
     * Stopped by the other pages' onPause when another app comes to the front.
     */
    static MediaPlayer alarm;
    static MediaPlayer wind;

    // shared preferences
    SharedPreferences sharedpreferences;
    /**
     * Copy of the "info" preference, false when the key is absent. It is read only once in
     * onCreate, so a later change to the preference is not seen until the next onCreate. Together
     * with ad readiness it decides whether the ad shows at step 159.
     */
    boolean info = false;

    /**
     * Sets up the screen in a fixed order: window flags and layout, preferences, ads, button
     * listener, sound players, text, analytics. The interstitial and the players have to exist
     * before the first press, because onClick and gameText call them directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);

        // getLanguage gives only the language part of the locale, without the country, so both
        // en-US and en-GB give "en".
        lang  = Locale.getDefault().getLanguage();

        sharedpreferences = getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        info = sharedpreferences.getBoolean("info", false);

        // banner
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // The banner is requested once per onCreate and, unlike the interstitial, is not requested
        // again in onResume.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // interstitial ads
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id has to be set before the first loadAd, which happens a few lines below.
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener() {
            // When an interstitial closes, a new one is requested so the next show point has an ad
            // ready. gameText then runs again for the unchanged step, which puts back that step's
            // text and button image. Ads are only shown at steps 27 and 159, and neither case
            // starts a sound, so this rerun plays nothing.
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                gameText();
            }
        });
        // First load. onResume, which follows onCreate, requests again.
        requestNewInterstitial();

        redButton = (ImageButton) findViewById(R.id.ibRedButton);
        redButton.setOnClickListener(this);

        // mediaPlayers
        for (MediaPlayer old : new MediaPlayer[] {clickSound, police, door, calling, hands, snoring, alarm, wind}) {
            // Null for the first Home in the process. The array is filled from the statics before
            // any of them is reassigned, so each player left by an earlier Home is released once,
            // before its replacement is created below.
            if (old != null) {
                old.release();
            }
        }
        // MediaPlayer.create returns a player that is already prepared, so onClick and gameText
        // can call start() on it straight away.
        clickSound = MediaPlayer.create(this, R.raw.click);
        police = MediaPlayer.create(this, R.raw.police);
        door = MediaPlayer.create(this, R.raw.door);
        calling = MediaPlayer.create(this, R.raw.calling);
        hands = MediaPlayer.create(this, R.raw.hands);
        snoring = MediaPlayer.create(this, R.raw.snoring);
        alarm = MediaPlayer.create(this, R.raw.alarm);
        wind = MediaPlayer.create(this, R.raw.wind);

        text = (TextView) findViewById(R.id.tvText);
        // The font is loaded from assets on every onCreate and applied only to this TextView.
        type = Typeface.createFromAsset(getAssets(), "fonts/typem.ttf");
        text.setTypeface(type);
        // The starting text ignores messageNumber. A Home created while the counter is already
        // past zero therefore shows this line until the next press brings up the text of the
        // following step.
        text.setText("Do not press!");

        // Runs on every onCreate, so each new Home instance sends the analytics events again.
        googleTracker();
    }

    /**
     * Each call builds a fresh AdRequest and starts a load into the single mInterstitialAd.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * The order matters: the click sound starts, the counter goes up by one, and then gameText
     * shows the new step. For example, on the first press messageNumber goes from 0 to 1 and the
     * text becomes "YOU AGAIN!". At step 13 a press gives 14, which also starts the calling sound.
     */
    @Override
    public void onClick(View v) {

        clickSound.start();
        messageNumber++;
        gameText();
    }

    /**
     * No player is paused or stopped here. The shared alarm and wind players are stopped by the
     * onPause of Penguin and PowerAnimation.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Requests a new interstitial every time the page comes back to the front. On the first start
     * this follows the request already made in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();

        requestNewInterstitial();
    }

    /**
     * Only request code 1 is handled. RESULT_OK and RESULT_CANCELED both advance one step, so a
     * result for that request counts as a press, but without the click sound. Any other result
     * code or request code leaves the step as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1) {
            if(resultCode == RESULT_OK){
                messageNumber++;
                gameText();
            }
            if (resultCode == RESULT_CANCELED) {
                messageNumber++;
                gameText();
            }
        }
    }


    /**
     * super.onBackPressed is not called, so Back does not finish Home. MainMenu is started on top,
     * and Home stays in the back stack with its current text.
     */
    @Override
    public void onBackPressed() {

        Intent menu = new Intent(getApplicationContext(), MainMenu.class);
        startActivity(menu);
    }

    /**
     * Maps the current messageNumber to one line of text, plus a side effect at a few steps. It
     * changes the counter only at step 38. Values without a case fall through the switch and leave
     * the screen unchanged, for example 0, 39, 40 or anything above 170.
     */
    private void gameText() {

        switch (messageNumber) {
            case 1:
                text.setText("YOU AGAIN!");
                break;
            case 2:
                text.setText("What do you want from me?");
                break;
            case 3:
                text.setText("I think it would be best for you\nto give up right now.");
                break;
            case 4:
                text.setText("Do you remember what happened last time?");
                break;
            case 5:
                text.setText("You’ve ruined everything!");
                break;
            case 6:
                text.setText("All life on Earth.");
                break;
            case 7:
                text.setText("Haven’t you had enough.");
                break;
            case 8:
                text.setText("Ok, if you want.");
                break;
            case 9:
                text.setText("I’ll take care you fail this time.");
                break;
            case 10:
                text.setText("If you continue clicking me,\nI’ll call the police.");
                break;
            case 11:
                text.setText("Don’t push me.");
                break;
            case 12:
                text.setText("I'm serious!");
                break;
            case 13:
                text.setText("I’m warning you, don’t you dare.");
                break;
            case 14:
                calling.start();
                text.setText("Fine, I’m calling 911.");
                break;
            case 15:
                text.setText("They’re coming after you.");
                break;
            case 16:
                text.setText("They’ll be there in a minute.");
                break;
            case 17:
                text.setText("Aha! You’re scared.");
                break;
            case 18:
                text.setText("That happens when you’re stalking me.");
                break;
            case 19:
                text.setText("Let’s play one game till they come.");
                break;
            case 20:
                text.setText("Hide and seek game.");
                break;
            case 21:
                text.setText("I’ll hide first.");
                break;
            case 22:
                text.setText("Close your eyes and start counting to 10.");
                break;
            case 23:
                text.setText("Are you sure you know counting to 10?");
                break;
            case 24:
                text.setText("Kidding");
                break;
            case 25:
                text.setText("Are you ready?");
                break;
            case 26:
                // Step 26 switches the button background to the prazna drawable and step 27 puts
                // the press drawable back, so the change lasts exactly one press.
                redButton.setBackgroundResource(R.drawable.prazna);
                text.setText("No idea where am I?");
                break;
            case 27:
                // At step 27 the interstitial shows only if one has finished loading and the
                // device language is not English; otherwise the step just shows its text. If the
                // ad shows, onAdClosed later reloads and reruns this same step.
                if (mInterstitialAd.isLoaded() && !lang.equals("en")) {
                    mInterstitialAd.show();
                }
                redButton.setBackgroundResource(R.drawable.press);
                text.setText("...I hate you!");
                break;
            case 28:
                text.setText("Have you ever thought about what\nto do with your life?");
                break;
            case 29:
                text.setText("I would, if I were you.");
                break;
            case 30:
                text.setText("You’ve been clicking the button for a long time");
                break;
            case 31:
                text.setText("and for no apparent reason.");
                break;
            case 32:
                text.setText("If you were so persistent in other things");
                break;
            case 33:
                text.setText("where would be your end.");
                break;
            case 34:
                text.setText("Please stop clicking me!");
                break;
            case 35:
                text.setText("What I supposed to tell my wife and children");
                break;
            case 36:
                text.setText(" that you're teasing me all day long.");
                break;
            case 37:
                text.setText("They would think I’m a weakling.");
                break;
            case 38:
                text.setText("Now, I’m serious.");
                // Skips the counter past the missing numbers. Step 38 leaves it at 40, so the next
                // press increments it to 41 and the script carries on there. Steps 39 and 40 are
                // never shown.
                messageNumber = 40;
                break;
            case 41:
                text.setText("If you touch me one more time.");
                break;
            case 42:
                text.setText("I’ll erase everything from your phone.");
                break;
            case 43:
                text.setText("You’re scared again.");
                break;
            case 44:
                text.setText("You should have listened to me.");
                break;
            case 45:
                text.setText("Are you serious?");
                break;
            case 46:
                text.setText("Haven’t you heard what I just said?");
                break;
            case 47:
                text.setText("You asked for it.");
                break;
            case 48:
                text.setText("DONE.");
                break;
            case 49:
                text.setText("I've erased all your photos from\nthe toilet and all your selfies.");
                break;
            case 50:
                text.setText("Hahaha hahaha");
                break;
            case 51:
                text.setText("Haha haha haha");
                break;
            case 52:
                text.setText("Let’s make a deal.");
                break;
            case 53:
                text.setText("If you stop clicking me");
                break;
            case 54:
                text.setText("I’ll reveal you where black\nbutton from first part is hiding");
                break;
            case 55:
                text.setText("It sounds temptating, isn’t it?");
                break;
            case 56:
                text.setText("You haven’t stopped yet.");
                break;
            case 57:
                text.setText("Let’s try this way");
                break;
            case 58:
                text.setText("To see how long you’ll resist.");
                break;
            case 59:
                text.setText("15");
                break;
            case 60:
                text.setText("14");
                break;
            case 61:
                text.setText("13");
                break;
            case 62:
                text.setText("12");
                break;
            case 63:
                text.setText("11");
                break;
            case 64:
                text.setText("10");
                break;
            case 65:
                text.setText("9");
                break;
            case 66:
                text.setText("8");
                break;
            case 67:
                text.setText("7");
                break;
            case 68:
                text.setText("6");
                break;
            case 69:
                text.setText("5");
                break;
            case 70:
                text.setText("4");
                break;
            case 71:
                text.setText("3");
                break;
            case 72:
                text.setText("2");
                break;
            case 73:
                text.setText("1.9");
                break;
            case 74:
                text.setText("1.8");
                break;
            case 75:
                text.setText("1.7");
                break;
            case 76:
                text.setText("1.5");
                break;
            case 77:
                text.setText("1");
                break;
            case 78:
                text.setText("You’re smarter than I taught!");
                break;
            case 79:
                text.setText("You’re smarter than amoeba.");
                break;
            case 80:
                text.setText("Let me see you now");
                break;
            case 81:
                text.setText("You’re participating in the race");
                break;
            case 82:
                text.setText("and you’re third position for now");
                break;
            case 83:
                text.setText("if you overtake the second");
                break;
            case 84:
                text.setText("which position are you, first or second?");
                break;
            case 85:
                text.setText("I underestimated you");
                break;
            case 86:
                text.setText("If you are so intelligent");
                break;
            case 87:
                text.setText("why are you still clicking me");
                break;
            case 88:
                text.setText("Aren’t you sorry for that finger");
                break;
            case 89:
                text.setText("Can’t you see, I’m just a text");
                break;
            case 90:
                text.setText("Nothing but a bunch of text!");
                break;
            case 91:
                text.setText("If I gave you a dollar for each click");
                break;
            case 92:
                text.setText("you would have 200$ so far");
                break;
            case 93:
                text.setText("but I didn’t, and you are broke!");
                break;
            case 94:
                text.setText("Buhaha haha");
                break;
            case 95:
                text.setText("Do you speak Chinese?");
                break;
            case 96:
                text.setText("No?");
                break;
            case 97:
                text.setText("But I do.");
                break;
            case 98:
                text.setText("Let's try it!");
                break;
            case 99:
                text.setText("大红色按钮");
                break;
            case 100:
                text.setText("那里是黑色的按钮？");
                break;
            case 101:
                text.setText("发现在第一部分!");
                break;
            case 102:
                text.setText("Just kidding.");
                break;
            case 103:
                text.setText("I don’t speak Chinese, too. ");
                break;
            case 104:
                // police starts at step 104 and is stopped at step 113, where door starts. door in
                // turn is stopped at step 116, one step after hands starts at 115.
                police.start();
                text.setText("I just use Google Translate.");
                break;
            case 105:
                text.setText("Can you hear it?");
                break;
            case 106:
                text.setText("They’re coming after you");
                break;
            case 107:
                text.setText("Remember I called the police");
                break;
            case 108:
                text.setText("Haha haha");
                break;
            case 109:
                text.setText("You thought I’d forgotten");
                break;
            case 110:
                text.setText("If I were you");
                break;
            case 111:
                text.setText("I would hide somewhere");
                break;
            case 112:
                text.setText("I have a joke for you");
                break;
            case 113:
                police.stop();
                door.start();
                text.setText("Knock, knock");
                break;
            case 114:
                text.setText("Who is?");
                break;
            case 115:
                hands.start();
                text.setText("POLICE!");
                break;
            case 116:
                door.stop();
                text.setText("Haha");
                break;
            case 117:
                text.setText("hahaha");
                break;
            case 118:
                text.setText("Haha just kidding");
                break;
            case 119:
                text.setText("You’ve destroyed the world.");
                break;
            case 120:
                text.setText("Don’t you remember");
                break;
            case 121:
                text.setText("last time I warned you");
                break;
            case 122:
                text.setText("Admit you’re scared.");
                break;
            case 123:
                text.setText("Let’s make a deal?");
                break;
            case 124:
                text.setText("I promise you that all would be same\nagain as it used to be at first.");
                break;
            case 125:
                text.setText("If you promise to stop clicking me.");
                break;
            case 126:
                text.setText("Promise?");
                break;
            case 127:
                text.setText("Let’s shake hands.");
                break;
            case 128:
                text.setText("Haha I dont have hands.");
                break;
            case 129:
                text.setText("I've created everything as it used \nto be before you blowed up the Earth.");
                break;
            case 130:
                text.setText("I renewed land...");
                break;
            case 131:
                text.setText("...see, plants, animals.");
                break;
            case 132:
                text.setText("And your friends if you have any.");
                break;
            case 133:
                text.setText("Just kidding.");
                break;
            case 134:
                text.setText("Wouldn’t it be nice to go out with them?");
                break;
            case 135:
                text.setText("Since you haven’t seen them for a while.");
                break;
            case 136:
                text.setText("And to live me alone at last, as we agreed.");
                break;
            case 137:
                text.setText("It is said");
                break;
            case 138:
                text.setText("Keep your friends close\nand your enemies closer.");
                break;
            case 139:
                text.setText("I have to tell you something.");
                break;
            case 140:
                text.setText("I’ve started to like you...");
                break;
            case 141:
                text.setText("...and I think I can trust you.");
                break;
            case 142:
                text.setText("So I'll tell you right version of the story.");
                break;
            case 143:
                text.setText("I started last time.");
                break;
            case 144:
                text.setText("As you remember");
                break;
            case 145:
                text.setText("It was a beautiful sunny day,");
                break;
            case 146:
                text.setText("I was passing by the house");
                break;
            case 147:
                text.setText("And I knocked on the door\nto find out was anyone there...");
                break;
            case 148:
                text.setText("The door opened.");
                break;
            case 149:
                text.setText("But no one was there.");
                break;
            case 150:
                text.setText("I went inside to check and found nothing...");
                break;
            case 151:
                text.setText("...nothing but a little metal box.");
                break;
            case 152:
                text.setText("So I opened it.");
                break;
            case 153:
                text.setText("Inside the box there was a layer of\nbubble wrap protecting it's content.");
                break;
            case 154:
                text.setText("Last time I was lying and I said\nthat it was a layer of foam.");
                break;
            case 155:
                text.setText("Nevermind, I removed the foam and there it was...");
                break;
            case 156:
                text.setText("Have I said once again the foam?\nMy mistake. I think of bubble wrap.");
                break;
            case 157:
                // snoring plays across steps 157 to 159 and is stopped at 160.
                snoring.start();
                text.setText("zZZZzzzZZZzzz");
                break;
            case 158:
                text.setText("zzzzZZZzzzZZZzzz");
                break;
            case 159:
                // Step 159 shows the interstitial only when it is loaded and the info preference
                // read in onCreate is true.
                if (mInterstitialAd.isLoaded() && info) {
                    mInterstitialAd.show();
                }
                text.setText("zzZZZzzZZZzzz");
                break;
            case 160:
                snoring.stop();
                text.setText("Ooo aaa I fall asleep again");
                break;
            case 161:
                text.setText("Sorry for that");
                break;
            case 162:
                text.setText("Where was I");
                break;
            case 163:
                text.setText("AAAh The box!");
                break;
            case 164:
                text.setText("So I was holding this\nlittle metal box in my hands.");
                break;
            case 165:
                text.setText("The top was opened and\ninside the box I found this...");
                break;
            case 166:
                text.setText("Big Red Button");
                break;
            case 167:
                text.setText("And you know what it said?");
                break;
            case 168:
                text.setText("Oh I'll tell you what it said.\nIt said...");
                break;
            case 169:
                text.setText("DO NOT PRESS");
                break;
            case 170:
                // The last step opens TheEnd and finishes Home. messageNumber is left at 170, so a
                // later Home in the same process starts there. Its first press gives 171, which
                // has no case.
                Intent end = new Intent(getApplicationContext(), TheEnd.class);
                startActivity(end);
                finish();
                break;
        }
    }

    /**
     * Creates a new tracker on each call, names the screen and sends two fixed UX click events
     * labelled submit and help popup. These go out whenever onCreate runs, not when the user
     * clicks anything.
     */
    private void googleTracker() {

        Tracker tracker = GoogleAnalytics.getInstance(getApplicationContext()).newTracker("UA-00000000-0");
        tracker.setScreenName("Game Revenge");

        tracker.send(new HitBuilders.EventBuilder().setCategory("UX").setAction("click").setLabel("submit").build());
        tracker.send(new HitBuilders.EventBuilder().setCategory("UX").setAction("click").setLabel("help popup").build());
    }
}

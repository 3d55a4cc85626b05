package com.brivivo.bigredbutton;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

/**
 * Full-screen page with a banner ad that plays a click and returns "funky" under the "result" key,
 * then closes.
 */
public class Funky extends AppCompatActivity {
    ImageButton redButton;
    MediaPlayer clickSound;
    Typeface type;
    TextView text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mainmenu);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Builds an empty request with no targeting and loads it into the banner from the layout.
        AdRequest adRequest = new AdRequest.Builder().build();  //banner ad
        mAdView.loadAd(adRequest);
        redButton = (ImageButton) findViewById(R.id.ibRedButton);  //variables
        clickSound = MediaPlayer.create(this,R.raw.gtm_analytics);
        text = (TextView) findViewById(R.id.tvText);
        type = Typeface.createFromAsset(getAssets(),"fonts/typem.ttf");
        text.setTypeface(type);
        text.setText("Let's get funky!");
        redButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) //when you click the red button
            {
                //sound
                clickSound.start();
                Intent returnIntent = new Intent();
                returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // The caller tells the screens apart by this result value, so it must stay
                // "funky".
                returnIntent.putExtra("result","funky");
                setResult(RESULT_OK, returnIntent);
                finish();
                // Zero for both animations, together with the no-animation flag, swaps screens
                // with no transition.
                overridePendingTransition(0, 0);
            }
        });
    }
    @Override
    protected void onPause() {  //stops the sounds when the app is left for another app
        Context context = getApplicationContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the single top task; if the list is empty, no players are stopped.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (!taskInfo.isEmpty()) {
            ComponentName topActivity = taskInfo.get(0).topActivity;
            // Home's alarm and wind players keep running while this app stays on top and stop
            // when another package takes the screen. Current Android versions list only this
            // app's own task; this page still on top of it means another app covers it.
            if (!topActivity.getPackageName().equals(context.getPackageName())
                    || topActivity.equals(getComponentName())) {
                Home.alarm.stop();
                Home.wind.stop();
            }
        }
        super.onPause();
    }
    @Override
    protected void onDestroy() {  //releases the click player, which no other page shares
        clickSound.release();
        super.onDestroy();
    }
}

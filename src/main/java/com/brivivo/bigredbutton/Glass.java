package com.brivivo.bigredbutton;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import java.util.List;

/**
 * Full-screen page that plays its own sound as soon as it opens, then returns "glass" under the
 * "result" key on a click.
 */
public class Glass extends AppCompatActivity {
    ImageButton redButton;
    MediaPlayer clickSound,glass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.glass);
        redButton = (ImageButton) findViewById(R.id.ibRedButton);  //variables
        clickSound = MediaPlayer.create(this,R.raw.gtm_analytics);
        glass = MediaPlayer.create(this,R.raw.hands);
        // Starts at once with no stop of its own, so it plays on after the click closes the page.
        glass.start();
        redButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) //when you click the red button
            {
                //sound
                clickSound.start();
                Intent returnIntent = new Intent();
                returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // The caller tells the screens apart by this result value, so it must stay
                // "glass".
                returnIntent.putExtra("result","glass");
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
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (!taskInfo.isEmpty()) {
            ComponentName topActivity = taskInfo.get(0).topActivity;
            // Stops only Home's alarm and wind players, and only when another package is on top
            // or, as current Android versions list only this app's own task, this page is still
            // on top of it; this page's own players are left alone.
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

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

import java.util.List;

/**
 * Full-screen page that plays a click and returns "boom" under the "result" key to the activity
 * that started it, then closes.
 */
public class Boom extends AppCompatActivity {
    ImageButton redButton;
    MediaPlayer clickSound;
    Typeface type;
    TextView text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the flag in both the value and the mask turns full screen on without touching
        // other window flags.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.intro);
        redButton = (ImageButton) findViewById(R.id.ibRedButton);  //variables
        clickSound = MediaPlayer.create(this,R.raw.gtm_analytics);
        text = (TextView) findViewById(R.id.tvText);
        type = Typeface.createFromAsset(getAssets(),"fonts/typem.ttf");
        text.setTypeface(type);
        text.setText("Okay, this time the world will explode.\nI guarantee.");
        redButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) //when you click the red button
            {
                //sound
                clickSound.start();
                Intent returnIntent = new Intent();
                returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                returnIntent.putExtra("result","boom");
                // The caller tells the screens apart by this result value, so it must stay "boom".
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
        // Asks only for the single top task; if another package is on top, the user has left the
        // app.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (!taskInfo.isEmpty()) {
            ComponentName topActivity = taskInfo.get(0).topActivity;
            // Stops Home's shared alarm and wind players only when leaving the app, so moving
            // between this app's screens keeps them playing. Current Android versions list only
            // this app's own task; this page still on top of it means another app covers it.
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

/*
 * Shows a penguin in place of the red button. One tap plays a click, returns RESULT_OK to the page
 * that started it, with the extra "result" set to "penguin", and closes without a transition
 * animation. When the page is paused it may stop the alarm and wind players that Home owns, and
 * when it is destroyed it releases its own click player.
 */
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

public class Penguin extends AppCompatActivity {

    // texts
    Typeface type;
    TextView text;

    ImageButton redButton;

    // mediaPlayers
    MediaPlayer clickSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.penguin);

        redButton = (ImageButton) findViewById(R.id.ibRedButton);

        // mediaPlayers
        clickSound = MediaPlayer.create(this, R.raw.gtm_analytics);

        text = (TextView) findViewById(R.id.tvText);
        type = Typeface.createFromAsset(getAssets(), "fonts/typem.ttf");
        text.setTypeface(type);
        text.setText("HA! I have replaced the button with this\npenguin. What are you going to do now?");

        redButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The result is set before finish(), which is the point at which the caller
                // receives it.
                clickSound.start();
                Intent returnIntent = new Intent();
                returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                returnIntent.putExtra("result", "penguin");
                setResult(RESULT_OK, returnIntent);
                // overridePendingTransition(0, 0) is called right after finish() so that it
                // applies to this page's closing transition.
                finish();

                // Disable transition animations
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    protected void onPause() {

        Context context = getApplicationContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, the one on top. If the list is empty, nothing is known about
        // the front task and neither player is stopped.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (!taskInfo.isEmpty()) {
            ComponentName topActivity = taskInfo.get(0).topActivity;
            // Sound is stopped only when another package is in front, or, as current Android
            // versions list only this app's own task, this page is still on top of it. Moving
            // between this app's own screens leaves it playing.
            if (!topActivity.getPackageName().equals(context.getPackageName())
                    || topActivity.equals(getComponentName())) {
                Home.alarm.stop();
                Home.wind.stop();
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // This click player belongs to this page alone, unlike the static players in Home, so it
        // is released together with the page.
        clickSound.release();
        super.onDestroy();
    }
}

/*
 * Shows the red button sliding back and forth sideways under a caption, and waits for a tap. A tap
 * on the button or on the layout around it plays a click, returns RESULT_OK to the page that
 * started it, with the extra "result" set to "three", and closes without a transition. As in
 * Penguin, onPause can stop the alarm and wind players shared from Home, and onDestroy releases
 * the page's own click player.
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class PowerAnimation extends AppCompatActivity {

    // texts
    Typeface type;
    TextView text;

    LinearLayout llButton;

    ImageButton redButton;

    // mediaPlayers
    MediaPlayer clickSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);

        llButton = (LinearLayout) findViewById(R.id.llButton);

        redButton = (ImageButton) findViewById(R.id.ibRedButton);

        // mediaPlayers
        clickSound = MediaPlayer.create(this, R.raw.gtm_analytics);

        text = (TextView) findViewById(R.id.tvText);
        type = Typeface.createFromAsset(getAssets(), "fonts/typem.ttf");
        text.setTypeface(type);
        text.setText("BEHOLD!\nThe awesome power of animation!");

        // The button moves only horizontally, from 1.2 of its own width left of its place to 1.2
        // of its width to the right. For a 200 px wide button that is from -240 px to +240 px, a
        // 480 px sweep.
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1.2f,
                Animation.RELATIVE_TO_SELF, 1.2f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);

        ta.setDuration(2500);
        // With 500 repeats the animation runs 501 times, reversing direction each time. At 2500 ms
        // a run, that is 1252.5 seconds, roughly 21 minutes, before it stops.
        ta.setRepeatCount(500);
        ta.setRepeatMode(Animation.REVERSE);
        // fillAfter keeps the last frame when the runs end instead of snapping the button back to
        // its layout position. Because the 501st run is odd and goes forward, the button stays at
        // the right end.
        ta.setFillAfter(true);

        redButton.startAnimation(ta);

        // A view animation moves only where the button is drawn, not where it takes touches, so
        // the same handler is also set on llButton. A tap on the container outside the button's
        // layout bounds then gives the same "three" result.
        llButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickSound.start();
                Intent returnIntent = new Intent();
                returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                returnIntent.putExtra("result", "three");
                setResult(RESULT_OK, returnIntent);
                finish();

                // Disable transition animations
                overridePendingTransition(0, 0);
            }
        });

        redButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickSound.start();
                Intent returnIntent = new Intent();
                returnIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                returnIntent.putExtra("result", "three");
                setResult(RESULT_OK, returnIntent);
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
        // Same top-task check as in Penguin. Shared sounds are stopped only when a different
        // package comes to the front, or this page is still on top of this app's own task.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (!taskInfo.isEmpty()) {
            ComponentName topActivity = taskInfo.get(0).topActivity;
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
        // Releases only this page's click player and leaves the shared players in Home alone.
        clickSound.release();
        super.onDestroy();
    }
}

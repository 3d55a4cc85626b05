/*
 * Shows the intro screen in the custom font with two image buttons. One starts the game page Home
 * and closes the intro. The other opens the app's store listing, first through the market: scheme
 * and, if no app can handle that, over https.
 */
package com.brivivo.bigredbutton;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class Intro extends AppCompatActivity {

    ImageView start;
    ImageView down;

    TextView text;
    TextView download;

    Typeface type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.intro);

        start = (ImageView) findViewById(R.id.ivNewGameStart);
        down = (ImageView) findViewById(R.id.ivDownload);

        text = (TextView) findViewById(R.id.tvText);
        download = (TextView) findViewById(R.id.tvDownload);
        type = Typeface.createFromAsset(getAssets(), "fonts/typem.ttf");
        text.setTypeface(type);
        download.setTypeface(type);

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() ends the intro once Home is started, so it does not stay in the back
                // stack below Home.
                Intent start = new Intent(getApplicationContext(), Home.class);
                startActivity(start);
                finish();
            }
        });

        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: scheme needs an installed store app to handle it. Without one,
                // startActivity throws ActivityNotFoundException, and the catch opens the same
                // listing over https in whatever app handles web links.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.brivivo.bigredbutton")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.brivivo.bigredbutton")));
                }
            }
        });
    }
}

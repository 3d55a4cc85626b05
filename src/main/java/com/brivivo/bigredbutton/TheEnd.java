/*
 * Shows a full-screen page whose only text view reads "THE END" in a font loaded from the app's
 * assets; HomeStoryTest opens it after step 170 and checks both the full-screen flag and the text.
 */
package com.brivivo.bigredbutton;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Full-screen last page, opened by Home after the story's final step.
 */
public class TheEnd extends AppCompatActivity {

    Typeface type;
    TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page hides the status bar; AppTest.fullScreen reads this flag to check it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_the_end);

        text = (TextView) findViewById(R.id.tvText);
        // The font is read from the assets each time the page is created.
        type = Typeface.createFromAsset(getAssets(), "fonts/typem.ttf");
        text.setTypeface(type);
        text.setText("THE END");
    }
}

// Stand-in for the support library's AppCompatActivity, which Maven Central does not serve: the
// app's pages call no member of its own, so a plain Activity is all it needs to be.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}

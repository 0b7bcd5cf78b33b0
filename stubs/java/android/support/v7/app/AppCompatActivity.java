package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/** Stand-in for the support AppCompatActivity: the app's screens draw their own title bars. */
public class AppCompatActivity extends FragmentActivity {
}

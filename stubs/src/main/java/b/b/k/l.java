package b.b.k;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for AppCompat's AppCompatActivity (minified b.b.k.l): a framework Activity.
 */
public class l extends Activity {

    /**
     * Makes the toolbar the activity's action bar.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}

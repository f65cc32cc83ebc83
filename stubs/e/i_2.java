// Stand-in for AndroidX's AppCompatActivity (shrunk name e.i_2): the screens' base activity.
package e;

import android.app.Activity;

public class i_2 extends Activity {
}

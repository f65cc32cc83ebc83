// Stand-in for AndroidX's ContextCompat (shrunk name b0.a_2): a_3.b starts an activity from a
// context.
package b0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class a_2 {
    public static class a_3 {
        public static void b(Context context, Intent intent, Bundle options) {
            context.startActivity(intent, options);
        }
    }
}

// Stand-in for the shortened permission-helper name e.a.a.a_2: asks the activity for permissions
// and answers through b_2 at once for those already granted; the others are requested from the
// system and count as refused until the member grants them.
package e.a.a;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public class a_2 {

    public static void a(Activity activity, String[] permissions, b_2 answer) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            answer.a();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
            answer.b();
        }
    }
}

// Shortened name of AndroidX's ShareCompat.IntentBuilder (appears: r.a(activity) = from, a(uri) =
// setStream, a(type) = setType, c() = startChooser), handing on to the served androidx.core.
package androidx.core.app;

import android.app.Activity;
import android.net.Uri;

public class r {
    private final ShareCompat.IntentBuilder builder;

    private r(ShareCompat.IntentBuilder builder) {
        this.builder = builder;
    }

    public static r a(Activity launchingActivity) {
        return new r(ShareCompat.IntentBuilder.from(launchingActivity));
    }

    public r a(Uri streamUri) {
        builder.setStream(streamUri);
        return this;
    }

    public r a(String mimeType) {
        builder.setType(mimeType);
        return this;
    }

    public void c() {
        builder.startChooser();
    }
}

package starts;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part at a program's start that Robolectric leaves out: Android creates the manifest's
 * content providers before the first activity. Each test is a new process of the app, so what
 * androidx.startup, WorkManager and FileProvider keep statically from an earlier test's process is
 * dropped first.
 */
public final class ManifestProviders {
    private ManifestProviders() {}

    /** Creates every content provider the manifest declares, in its order, with its manifest entry. */
    public static void create() throws Exception {
        clear("androidx.startup.AppInitializer", "sInstance");
        clear("androidx.work.impl.WorkManagerImpl", "sDelegatedInstance", "sDefaultInstance");
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        Context context = RuntimeEnvironment.getApplication();
        // Android names the app's process after its package when the manifest names none
        context.getApplicationInfo().processName = context.getPackageName();
        ProviderInfo[] providers = context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
    }

    private static void clear(String className, String... names) throws ReflectiveOperationException {
        for (String name : names) {
            Field field = Class.forName(className).getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}

// Stand-in for FirebaseApp (Firebase is not served by any registry), under the name the code
// calls it by: one app a name, on the app's context.
package m3;

import android.content.Context;

import com.chat.ychat.util.AppUtil;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static final Map<String, FirebaseApp> apps = new HashMap<>();
    private final String name;
    private final Context context;

    private FirebaseApp(String name, Context context) {
        this.name = name;
        this.context = context;
    }

    public static synchronized FirebaseApp getInstance(String name) {
        FirebaseApp app = apps.get(name);
        // Unknown names get a new app; Firebase throws IllegalStateException.
        if (app == null || app.context != AppUtil.appContext) {
            app = new FirebaseApp(name, AppUtil.appContext);
            apps.put(name, app);
        }
        return app;
    }

    public String getName() {
        return name;
    }

    public Context getContext() {
        return context;
    }
}

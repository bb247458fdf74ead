// Stand-in for FirebaseApp (Firebase is not served by any registry), under the name the code
// calls it by: one app a name, on the app's context.
package m3;

import android.content.Context;

import com.chat.ychat.util.AppUtil;

import java.util.HashMap;
import java.util.Map;

public class f_2 {
    private static final Map<String, f_2> apps = new HashMap<>();
    private final String name;
    private final Context context;

    private f_2(String name, Context context) {
        this.name = name;
        this.context = context;
    }

    /** getInstance(name) */
    public static synchronized f_2 m(String name) {
        f_2 app = apps.get(name);
        if (app == null || app.context != AppUtil.appContext) {
            app = new f_2(name, AppUtil.appContext);
            apps.put(name, app);
        }
        return app;
    }

    /** getName */
    public String n() {
        return name;
    }

    public Context getContext() {
        return context;
    }
}

package com.chat.ychat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.chat.ychat.chat.Activity_Warning;
import com.chat.ychat.chat.SessionExpiredScreen;
import com.chat.ychat.util.AppUtil;
import com.syvora.liteq.LiteQWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import start.AppStart;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void mainSetsTheSharedStateAndStartsLiteQ() throws Exception {
        // The application object has already set this shared state before any test runs.
        assertEquals(RuntimeEnvironment.getApplication(), AppUtil.appContext);
        assertNotNull(AppUtil.apiService);
        assertNotNull(AppUtil.prefs);
        List<WorkInfo> work = WorkManager.getInstance(AppUtil.appContext)
                .getWorkInfosByTag(LiteQWorker.class.getName()).get();
        // Exactly one LiteQ job is enqueued under the worker's class name.
        assertEquals(1, work.size());
        Main main = (Main) RuntimeEnvironment.getApplication();
        // These calls only have to run without throwing.
        main.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        main.onLowMemory();
    }

    @Test
    public void introRoutesByTheTermsAgreement() {
        AppStart app = new AppStart();
        app.launch();
        assertEquals(Activity_Warning.class, app.current().getClass());

        AppUtil.prefs.setAgreedTerms(true);
        // Cleared so that index 1 is the screen opened right after the first one recorded.
        app.history.clear();
        app.launch();
        assertEquals(SessionExpiredScreen.class, app.history.get(1));
    }
}

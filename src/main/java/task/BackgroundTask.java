package task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread and hands its result back on the main thread.
 */
public class BackgroundTask {
    /**
     * One thread: tasks run one at a time, in the order given.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public interface TaskCallback<T> {
        T doInBackground();

        void onPostExecute(T result);
    }

    public static <T> void execute(TaskCallback<T> callback) {
        executor.execute(() -> {
            // If this throws, the task ends and onPostExecute is never called.
            T result = callback.doInBackground();
            main.post(() -> callback.onPostExecute(result));
        });
    }
}

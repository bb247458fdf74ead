// Stand-in for the AppLovin ad SDK (not served by any registry): the queue that runs its tasks, as
// SdkInstance.q() returns it.
package com.applovin.impl.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Runs the task on the queue's background thread, after the tasks before it. */
    public void f(Runnable task) {
        executor.execute(task);
    }
}

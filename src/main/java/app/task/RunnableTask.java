/*
 * Wraps a plain Runnable as a task named "TaskRunnable", and run simply delegates to it. The
 * two-argument constructor passes false for continueDuringDebugger.
 */
package app.task;

public class RunnableTask extends BaseTask {
    private final Runnable runnable;

    public RunnableTask(com.applovin.impl.sdk.SdkInstance sdk, Runnable runnable) {
        this(sdk, false, runnable);
    }

    public RunnableTask(com.applovin.impl.sdk.SdkInstance sdk, boolean continueDuringDebugger, Runnable runnable) {
        super("TaskRunnable", sdk, continueDuringDebugger);
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}

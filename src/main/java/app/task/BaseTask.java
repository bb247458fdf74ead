package app.task;

/**
 * A named unit of SDK work, run on the SDK's task queue.
 */
public abstract class BaseTask implements Runnable {
    /**
     * PostRequest always passes "PostRequest" as its name.
     */
    protected final String taskName;
    protected final com.applovin.impl.sdk.SdkInstance sdk;
    /** Whether the task keeps running while a debugger is attached. */
    protected final boolean continueDuringDebugger;

    protected BaseTask(String taskName, com.applovin.impl.sdk.SdkInstance sdk) {
        // Defaults continueDuringDebugger to false.
        this(taskName, sdk, false);
    }

    protected BaseTask(String taskName, com.applovin.impl.sdk.SdkInstance sdk, boolean continueDuringDebugger) {
        this.taskName = taskName;
        this.sdk = sdk;
        this.continueDuringDebugger = continueDuringDebugger;
    }
}

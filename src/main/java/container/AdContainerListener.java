package container;

/**
 * The host of an ad view: it runs the given actions on its resume, pause and destroy.
 */
public interface AdContainerListener {
    /**
     * A no-argument callback that the host runs at the matching lifecycle event.
     */
    interface Action {
        void run();
    }

    void setOnResume(Action action);

    void setOnPause(Action action);

    void setOnDestroy(Action action);
}

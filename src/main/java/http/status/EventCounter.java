package http.status;

import x7.e;

/**
 * The counts only ever grow and have no reset. The increments are not synchronized.
 */
public class EventCounter {
    private long successCount = 0L;
    private long failureCount = 0L;
    private final e source;
    private final e target;

    public EventCounter(e source, e target) {
        this.source = source;
        this.target = target;
    }

    public void countSuccess() {
        ++this.successCount;
    }

    public void countFailure() {
        ++this.failureCount;
    }
}

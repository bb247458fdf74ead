/*
 * Counts successes and failures in two long totals that start at zero, and stores the source and
 * target transport metrics given to its constructor.
 */
package http.status;

import cz.msebera.android.httpclient.io.HttpTransportMetrics;

public class EventCounter {
    private long successCount = 0L;
    private long failureCount = 0L;
    private final HttpTransportMetrics source;
    private final HttpTransportMetrics target;

    public EventCounter(HttpTransportMetrics source, HttpTransportMetrics target) {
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

package result;

import java.util.Map;

/**
 * The outcome a task reports: a result string and, optionally, its parameters.
 */
public class TaskResult {
    private final String result;
    private final Map<String, String> parameters;

    /**
     * The map is stored as passed, not copied, so later changes to it show through.
     */
    public TaskResult(String result, Map<String, String> parameters) {
        this.result = result;
        this.parameters = parameters;
    }

    public String getResult() {
        return result;
    }

    /** May be null when the result has no parameters. */
    public Map<String, String> getParameters() {
        return parameters;
    }
}

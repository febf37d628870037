// Stand-in for outside code: the side that completes a task.
package tasks;

public class PendingTask {
    public final ResultTask task = new ResultTask();

    public void setResult(Object result) {
        common.Checks.checkStateWithMessage("Task is already complete", complete(result));
    }

    public boolean complete(Object result) {
        return task.finish(result, null, false);
    }
}

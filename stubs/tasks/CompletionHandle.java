// Stand-in for outside code: a handle holding the source that completes a task when work ends.
package tasks;

public class CompletionHandle {
    public final PendingTask source = new PendingTask();
}

// Stand-in for outside code: a listener told when a task completes.
package tasks;

public interface CompleteListener {
    void onComplete(PendingResult task);
}

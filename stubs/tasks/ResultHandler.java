// Stand-in for outside code: a handler of a finished task's outcome.
package tasks;

public interface ResultHandler {
    void handle(PendingResult task);
}

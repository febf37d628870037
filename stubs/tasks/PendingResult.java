// Stand-in for outside code: a task whose result can be read once it is complete.
package tasks;

public interface PendingResult {
    Object resultValue();
}

// Stand-in for outside code: a continuation that turns a task's result into a new task.
package tasks;

public interface ResultContinuation {
    ResultTask apply(Object result) throws Exception;
}

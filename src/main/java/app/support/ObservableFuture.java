/*
 * Adds a completion check to PendingFuture; ResultFuture answers it by testing its value for null.
 */
package app.support;

public interface ObservableFuture extends concurrent.PendingFuture {
    boolean isDone();
}

/*
 * Single-method callback, so a lambda can stand in for it.
 */
package com.follow.clash.core;

// Receives the result of an invocation as a string.
public interface InvokeInterface {
    void onResult(String result);
}

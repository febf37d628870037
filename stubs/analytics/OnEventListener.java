// Stand-in for outside code: a listener of measurement events, implemented by the caller.
package analytics;

public interface OnEventListener {
}

// Stand-in for outside code: the resolver that a callback-to-future adapter hands its completer.
package concurrent;

public interface Resolver {
    Object setFuture(Completer completer);
}

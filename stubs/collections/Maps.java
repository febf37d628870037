// Stand-in for outside code: map sizing of a language runtime.
package collections;

public final class Maps {
    public static int mapCapacity(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1f);
    }
}

// Stand-in for outside code: measurement flags with their default values.
package measurement;

public final class Flags {
    public static final Flags eventUriExpiry = new Flags(86_400_000L);

    public final long defaultValue;

    private Flags(long defaultValue) {
        this.defaultValue = defaultValue;
    }
}

/*
 * Collects values in a chain that starts at a sentinel head and prints them as Name{...}. Holders
 * marked omitIfNull are skipped when their value is null.
 */
package app.support;

/**
 * Builds "Name{v1, v2}" from a linked list of value holders; new holders are linked after tail.
 */
public final class ObjectDescriber {
    private final String name;
    /**
     * The sentinel head itself is never printed, because toString starts at head.next; with no
     * holders linked the output is Name{}.
     */
    private final api.ValueHolder head = new api.ValueHolder(0, false);
    public api.ValueHolder tail = head;

    public ObjectDescriber(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(name).append('{');
        String separator = "";
        for (api.ValueHolder holder = head.next; holder != null; holder = holder.next) {
            if (holder.value != null || !holder.omitIfNull) {
                out.append(separator).append(holder.value);
                separator = ", ";
            }
        }
        return out.append('}').toString();
    }
}

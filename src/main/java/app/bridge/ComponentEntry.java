/*
 * Holds one Component in a public final field so a set of entries can carry components.
 */
package app.bridge;

// One entry of the set given to ChannelHandler(Set).
public class ComponentEntry {
    public final Component component;

    public ComponentEntry(Component component) {
        this.component = component;
    }
}

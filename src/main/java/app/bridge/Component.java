package app.bridge;

// A component that ChannelHandler(Set) registers under Component.class.
public class Component {
}

// Stand-in for outside code: the flow another flow collects from.
package flow;

public interface UpstreamFlow extends Flow {
}

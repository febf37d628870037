// Stand-in for outside code: the app metadata sent to the measurement service.
package analytics;

public class AppMetadata {
}

// Stand-in for outside code: a builder of detector log events.
package logging;

import app.support.DetectorOptions;
import app.support.DetectorType;

public class EventBuilder {
    public DetectorType detectorType;
    public DetectorOptions detectorOptions;
}

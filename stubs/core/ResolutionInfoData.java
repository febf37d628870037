// Stand-in for outside code: the resolution chosen for a camera stream.
package core;

import android.graphics.Rect;
import android.util.Size;

public record ResolutionInfoData(Size resolution, Rect cropRect, int rotationDegrees) {
}

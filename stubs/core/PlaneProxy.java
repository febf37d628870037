// Stand-in for outside code: one plane of a camera image.
package core;

import java.nio.ByteBuffer;

public interface PlaneProxy {
    int getRowStride();

    int getPixelStride();

    ByteBuffer getBuffer();
}

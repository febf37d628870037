// Stand-in for outside code: a camera image that can be closed.
package core;

import android.media.Image;

public class ImageHandle implements AutoCloseable {
    public final Image image;

    public ImageHandle(Image image) {
        this.image = image;
    }

    @Override
    public void close() {
        image.close();
    }
}

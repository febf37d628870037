// Stand-in for outside code: a barcode detector over the barcode engine (host).
package barcode;

import app.support.EventLogger;
import detection.DetectorBase;

public class BarcodeDetector extends DetectorBase {
    public static boolean released;
    public final Engine engine = new Engine();
    public final EventLogger eventLogger = new EventLogger();
    public final int settings;
    public final boolean thickMode;

    public BarcodeDetector(int settings, boolean thickMode) {
        this.settings = settings;
        this.thickMode = thickMode;
    }

    public static class Engine {
        public boolean released;

        public void release() {
            released = true;
        }
    }
}

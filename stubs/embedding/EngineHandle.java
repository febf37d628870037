// Stand-in for outside code: the Flutter engine.
package embedding;

import dart.DartExecutor;

public class EngineHandle {
    public final DartExecutor dartExecutor;

    public EngineHandle(DartExecutor dartExecutor) {
        this.dartExecutor = dartExecutor;
    }
}

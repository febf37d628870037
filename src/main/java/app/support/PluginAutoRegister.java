package app.support;

public abstract class PluginAutoRegister {
  /**
   * Calls registerWith on GeneratedPluginRegistrant reflectively. Any failure, including a missing
   * method, is logged and not rethrown.
   */
  public static void registerPlugins(embedding.EngineHandle context) {
    try {
        java.lang.Class<?> cls = io.flutter.plugins.GeneratedPluginRegistrant.class;
        java.lang.Class<?>[] clsArr = new java.lang.Class[1];
        clsArr[0] = embedding.EngineHandle.class;
        cls.getDeclaredMethod("registerWith", clsArr).invoke(null, context);
    } catch (java.lang.Exception e) {
        android.util.Log.e("GeneratedPluginsRegister", "Tried to automatically register plugins with FlutterEngine (" + context + ") but could not find or invoke the GeneratedPluginRegistrant.");
        android.util.Log.e("GeneratedPluginsRegister", "Received exception while registering", e);
    }
  }
}

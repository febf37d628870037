/*
 * Registers plugins with an engine by reflectively calling the static registerWith method of the
 * generated registrant. Any failure, such as a missing class or method or an exception inside
 * registration, is logged twice and not rethrown.
 */
package app.support;

public abstract class PluginAutoRegister {
  public static void registerPlugins(embedding.EngineHandle context) {
    try {
        io.flutter.plugins.GeneratedPluginRegistrant.class.getDeclaredMethod("registerWith", embedding.EngineHandle.class).invoke(null, context);
    } catch (Exception e) {
        android.util.Log.e("GeneratedPluginsRegister", "Tried to automatically register plugins with FlutterEngine (" + context + ") but could not find or invoke the GeneratedPluginRegistrant.");
        android.util.Log.e("GeneratedPluginsRegister", "Received exception while registering", e);
    }
  }
}

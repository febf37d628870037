/*
 * Builds component registrations that publish a versions.LibraryVersion. One is created from a
 * fixed name and version through a constant factory. The other creates its version through a
 * VersionFactory built from a name and an extractor, and declares a required Context dependency.
 */
package app.support;

import android.content.Context;

public abstract class ComponentFactory {
  public static components.ComponentSpec createRegistration(String name, String version) {
    versions.LibraryVersion libraryVersion = new versions.LibraryVersion(name, version);
    components.ComponentBuilder builder = components.ComponentSpec.builder(versions.LibraryVersion.class);
    builder.type = 1;
    builder.factory = new factories.ConstantFactory(libraryVersion, 2);
    return builder.build();
  }

  public static components.ComponentSpec createComponentWithContext(String name, factories.VersionExtractor extractor) {
    components.ComponentBuilder builder = components.ComponentSpec.builder(versions.LibraryVersion.class);
    builder.type = 1;
    builder.addDependency(components.DependencySpec.required(Context.class));
    builder.factory = new functions.VersionFactory(name, extractor, 8);
    return builder.build();
  }
}

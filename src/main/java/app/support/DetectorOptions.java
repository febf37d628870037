/*
 * Takes the format list from an options builder and keeps it in one public final field.
 */
package app.support;

import java.util.List;

public final class DetectorOptions {
    public final List<Integer> formats;

    public DetectorOptions(options.OptionsBuilder builder) {
        this.formats = builder.formats;
    }
}

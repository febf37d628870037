/*
 * Substitutes arguments into a template at each literal %s, in order. Every argument is first
 * turned into a string, so a toString that throws yields a marker instead of an exception. Surplus
 * arguments are appended in square brackets; surplus placeholders stay as written.
 */
package app.support;

public abstract class MessageFormatter {
  public static String format(String template, Object... args) {
    for (int i = 0; i < args.length; i++) {
        Object arg = args[i];
        String argStr;
        // Null arguments print as null. Each converted string is written back into args, so the
        // caller's array is changed in place.
        if (arg == null) {
            argStr = "null";
        } else {
            try {
                argStr = arg.toString();
            } catch (Exception e) {
                // Only Exception is caught here. The fallback text uses the class name and
                // identity hash, never the object's own toString, and the failure is logged at
                // WARNING.
                String objectToString =
                        arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                java.util.logging.Logger.getLogger("com.google.common.base.Strings")
                        .logp(java.util.logging.Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                "Exception during lenientFormat for ".concat(objectToString), e);
                argStr = "<" + objectToString + " threw " + e.getClass().getName() + ">";
            }
        }
        args[i] = argStr;
    }

    StringBuilder out = new StringBuilder(template.length() + (16 * args.length));
    int templateStart = 0;
    int i = 0;
    while (i < args.length) {
        // Example: format("x=%s", 1, 2) copies "x=", then 1, and moves past %s to an empty rest,
        // where indexOf returns -1. The leftover 2 then gives "x=1 [2]".
        int placeholderStart = template.indexOf("%s", templateStart);
        if (placeholderStart == -1) {
            break;
        }
        out.append(template, templateStart, placeholderStart);
        out.append(args[i]);
        templateStart = placeholderStart + 2;
        i++;
    }
    out.append(template, templateStart, template.length());

    // Arguments without a placeholder are appended in square brackets.
    if (i < args.length) {
        out.append(" [");
        out.append(args[i++]);
        while (i < args.length) {
            out.append(", ");
            out.append(args[i++]);
        }
        out.append(']');
    }

    return out.toString();
    }
}

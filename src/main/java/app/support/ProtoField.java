/*
 * Marks a member with its field tag and integer encoding, and is kept for runtime reflection.
 */
package app.support;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoField {
    int tag();

    IntEncoding intEncoding() default IntEncoding.DEFAULT;
}

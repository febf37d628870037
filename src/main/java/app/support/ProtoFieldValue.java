/*
 * Builds a ProtoField instance at runtime as a record, reporting ProtoField as its annotation
 * type.
 */
package app.support;

import java.lang.annotation.Annotation;

public record ProtoFieldValue(int tag, IntEncoding intEncoding) implements ProtoField {
    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtoField.class;
    }
}

/*
 * At class initialization, registers three ProtoField descriptions, numbers 1 to 3, each with
 * default integer encoding. Its encode method always ends by throwing what util.Errors.unsupported
 * builds for the value.
 */
package app.support;

public final class ThreeSchemaEncoderAlt implements encoding.ObjectEncoder {
  public static final ThreeSchemaEncoderAlt INSTANCE = new ThreeSchemaEncoderAlt();

  static {
      reflection.AnnotationSupport.register(reflection.AnnotationSupport.describe(ProtoField.class, new ProtoFieldValue(1, IntEncoding.DEFAULT)));
      reflection.AnnotationSupport.register(reflection.AnnotationSupport.describe(ProtoField.class, new ProtoFieldValue(2, IntEncoding.DEFAULT)));
      reflection.AnnotationSupport.register(reflection.AnnotationSupport.describe(ProtoField.class, new ProtoFieldValue(3, IntEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object value, Object context) { throw util.Errors.unsupported(value); }
}

/*
 * Registers two ProtoField descriptions, numbers 1 and 2, with default integer encoding at class
 * initialization. encode always throws what util.Errors.unsupported builds.
 */
package app.support;

public final class TwoSchemaEncoderAlt implements encoding.ObjectEncoder {
  public static final TwoSchemaEncoderAlt INSTANCE = new TwoSchemaEncoderAlt();

  static {
      reflection.AnnotationSupport.register(reflection.AnnotationSupport.describe(ProtoField.class, new ProtoFieldValue(1, IntEncoding.DEFAULT)));
      reflection.AnnotationSupport.register(reflection.AnnotationSupport.describe(ProtoField.class, new ProtoFieldValue(2, IntEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object value, Object context) { throw util.Errors.unsupported(value); }
}

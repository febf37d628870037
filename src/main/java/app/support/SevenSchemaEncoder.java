/*
 * When the class is first initialized, registers seven ProtoField annotation descriptions, for
 * field numbers 1 through 7, each with default integer encoding. It exposes one shared instance
 * through INSTANCE.
 */
package app.support;

public final class SevenSchemaEncoder implements encoding.ObjectEncoder {
  public static final SevenSchemaEncoder INSTANCE = new SevenSchemaEncoder();

  static {
      reflection.AnnotationSupport.register(reflection.AnnotationSupport.describe(ProtoField.class, new ProtoFieldValue(1, IntEncoding.DEFAULT)));
      reflection.AnnotationSupport.register(reflection.AnnotationSupport.describe(ProtoField.class, new ProtoFieldValue(2, IntEncoding.DEFAULT)));
      reflection.AnnotationSupport.register(reflection.AnnotationSupport.describe(ProtoField.class, new ProtoFieldValue(3, IntEncoding.DEFAULT)));
      reflection.AnnotationSupport.register(reflection.AnnotationSupport.describe(ProtoField.class, new ProtoFieldValue(4, IntEncoding.DEFAULT)));
      reflection.AnnotationSupport.register(reflection.AnnotationSupport.describe(ProtoField.class, new ProtoFieldValue(5, IntEncoding.DEFAULT)));
      reflection.AnnotationSupport.register(reflection.AnnotationSupport.describe(ProtoField.class, new ProtoFieldValue(6, IntEncoding.DEFAULT)));
      reflection.AnnotationSupport.register(reflection.AnnotationSupport.describe(ProtoField.class, new ProtoFieldValue(7, IntEncoding.DEFAULT)));
  }

  /**
   * No value is ever encoded here: every call ends by throwing what util.Errors.unsupported builds
   * from the value, whatever descriptions were registered above.
   */
  @Override
  public final void encode(Object value, Object context) { throw util.Errors.unsupported(value); }
}

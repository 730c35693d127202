/*
 * Exposes one shared instance and three static values built once when the class loads. Each value
 * is made from a field name (options, errorCode or durationMs) and a ProtoFieldBuilder set to tag
 * 1, 2 or 3, in that order.
 */
package app.scanner;

/**
 * Object encoder declaring the "options", "errorCode" and "durationMs" fields; encoding itself is not supported.
 */
final class ScanEventEncoder implements m6.c_2 {
  static final ScanEventEncoder INSTANCE = new ScanEventEncoder();

  private ScanEventEncoder() {}

  private static final m6.b_2 optionsKey;
  private static final m6.b_2 errorCodeKey;
  private static final m6.b_2 durationMsKey;

  static {
    // Each value pairs its field name with the result of a ProtoFieldBuilder carrying its tag.
    m6.b_2.b_3 optionsBuilder = m6.b_2.a("options");
    ProtoFieldBuilder optionsField = new ProtoFieldBuilder();
    optionsField.setTag(1);
    optionsKey = optionsBuilder.b(optionsField.build()).a();
    m6.b_2.b_3 errorCodeBuilder = m6.b_2.a("errorCode");
    ProtoFieldBuilder errorCodeField = new ProtoFieldBuilder();
    errorCodeField.setTag(2);
    errorCodeKey = errorCodeBuilder.b(errorCodeField.build()).a();
    m6.b_2.b_3 durationMsBuilder = m6.b_2.a("durationMs");
    ProtoFieldBuilder durationMsField = new ProtoFieldBuilder();
    durationMsField.setTag(3);
    durationMsKey = durationMsBuilder.b(durationMsField.build()).a();
  }

  @Override
  public final void a(Object obj, Object context) {
    androidx.appcompat.app.z_2.a(obj);
    // throw null raises a NullPointerException, so this method never returns normally.
    throw null;
  }
}

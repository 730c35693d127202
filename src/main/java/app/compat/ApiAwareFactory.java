package app.compat;

import kotlin.random.Random;

public class ApiAwareFactory extends kotlin.internal.jdk7.JDK7PlatformImplementations {

  /**
   * An unknown SDK level counts as new enough, so the API 34 branch is taken when the level cannot
   * be read.
   */
  private final boolean isApiAtLeast(int api) {
    Integer sdkInt = SdkVersion.sdkInt;
    return sdkInt == null || sdkInt.intValue() >= api;
  }

  // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive.
  private static final class SdkVersion {
    public static final SdkVersion instance = new SdkVersion();

    public static final Integer sdkInt;

    static {
      Integer sdkIntValue;
      try {
        // Reflection lets this class load where android.os.Build is absent.
        Class<?> cla = Class.forName("android.os.Build$VERSION");
        Object sdkIntRaw = cla.getField("SDK_INT").get(null);
        sdkIntValue = (sdkIntRaw instanceof Integer) ? (Integer) sdkIntRaw : null;
      } catch (Throwable e) {
        sdkIntValue = null;
      }

      if (sdkIntValue != null && sdkIntValue > 0) {
        sdkInt = sdkIntValue;
      } else {
        sdkInt = null;
      }
    }

    private SdkVersion() {
    }
  }

  @Override
  public Random defaultPlatformRandom() {
    // Uses PlatformThreadLocalRandom from API 34 upward or when the level is unknown; otherwise uses the parent's
    // result.
    if (isApiAtLeast(34)) {
      return new kotlin.random.jdk8.PlatformThreadLocalRandom();
    } else {
      return super.defaultPlatformRandom();
    }
  }
}

/*
 * Mixes a 64-bit value with a 32-bit key by running sixteen Feistel-style rounds over its two
 * halves, and logs how many milliseconds the mixing took.
 */
package sensor.monitor;

import android.os.SystemClock;
import com.cyberfend.cyfsecurity.SensorDataBuilder;

public abstract class HashMixer {
    static String logTag;

    static String messagePrefix;
    static String messageSuffix;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean inResources) {
        if(inResources) {
            initStrings(false);
        }
        messagePrefix = SensorDataBuilder.a("");
        messageSuffix = SensorDataBuilder.a("");
        logTag = SensorDataBuilder.a("");
    }

    /**
     * XORs value with word rotated left by shift. When shift is 0, Java masks the shift amount 32
     * to 0, so word>>>32 equals word and the result is value^word.
     */
    private static int rotate(int value, int word, int shift){return value^(word<<shift|word>>>32-shift);}
    public static long mixHash(long g_hash, int k)
    {
        // 16 rounds over the two 32-bit halves, each mixing in k rotated by the round number;
        // the time taken is logged.
        long start_time = SystemClock.uptimeMillis();

        // The low 32 bits become s0 and the high 32 bits become s1, and the return puts them back
        // in that same order.
        int s0 = (int)g_hash;
        int s1 = (int)(g_hash>>32);

        for(int i=0;i<16;i++) {
            int t=s0;
            s0=s1^rotate(s0,k,i);
            s1=t;
        }
        long total_time = SystemClock.uptimeMillis() - start_time;
        Logger2.debug(logTag, messagePrefix + total_time + messageSuffix);
        // s0 is masked so its sign extension cannot overwrite the high half; without the mask, s0
        // = -1 would set all 64 bits.
        return ((long)s1<<32)|(long)s0&0xffffffffL;
    }
}

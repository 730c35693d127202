/*
 * Constant holder for a version string, a boolean flag and a name tag; it has no behavior.
 */
package perf.init;

public abstract class PerfInfo {

    public static final Boolean VERSION_FLAG = false;

    public static final String VERSION = "21.0.1";

    public static final String PERF_NAME = "FIREPERF";

}

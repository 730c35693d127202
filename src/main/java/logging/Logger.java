package logging;

/**
 * The logger that the app's utilities hold, one per class, named after it.
 */
public final class Logger {
    private final String name;

    public Logger(String name) {
        this.name = name;
    }
}

package app.scanner;

/** Code scanner abstraction. */
public abstract class CodeScannerProvider {

    private static CodeScannerClient client;

    /**
     * Returns an instance of {@link CodeScanner} with the provided options.
     *
     * @param options {@link CodeScannerOptions} to pass to client
     * @return {@link CodeScanner} that will be used by the application
     */
    public static synchronized CodeScanner getClient(CodeScannerOptions options) {
        // The client is created once, on the first call. The static synchronized method locks the
        // class, so concurrent first calls share one client.
        if (client == null) {
            client = new CodeScannerClient(null);
        }

        // The options are passed on every call rather than to the constructor, so the same client
        // serves every options value.
        return (CodeScanner) client.get(options);
    }

    /**
     * Returns an instance of {@link CodeScanner} for the code scanner library options; the name is not used.
     *
     * @return {@link CodeScanner} that will be used by the application
     */
    public static synchronized CodeScanner getClientByName(String name) {
        CodeScannerOptions options =
                CodeScannerOptions.builder("play-services-code-scanner").build();
        return getClient(options);
    }
}

package app.util;

import logging.Logger;

/**
 * Holds a shared logger.
 */
public abstract class LogTags {

    /** Shared utility logger. */
    public static final Logger log = new Logger(LogTags.class.getName());
}

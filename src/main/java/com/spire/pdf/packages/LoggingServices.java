package com.spire.pdf.packages;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The library's one source of loggers: each logger it makes reports the errors that the library
 * recovers from, with their cause, to the platform's log under the library's name.
 */
public final class LoggingServices {

    private static final LoggingServices INSTANCE = new LoggingServices();

    private final LoggerFactory loggerFactory = new LoggerFactory();

    private LoggingServices() {
    }

    public static LoggingServices getInstance() {
        return INSTANCE;
    }

    public LoggerFactory getLoggerFactory() {
        return loggerFactory;
    }

    /** Makes the loggers that write to the platform's log. */
    public static final class LoggerFactory {

        public ErrorLogger createLogger() {
            final Logger log = Logger.getLogger(LoggingServices.class.getPackage().getName());
            return new ErrorLogger() {
                @Override
                public void logError(String message, Throwable error) {
                    log.log(Level.WARNING, message, error);
                }
            };
        }
    }
}

package com.spire.pdf.packages;

/**
 * Thrown when a setting or a command-line argument can't be parsed.
 */
public class SettingsParseException extends RuntimeException {
    public SettingsParseException(String message) {
        super(message);
    }
}

package com.spire.pdf.packages;

/**
 * The settings the program processors (charstrings, calculator functions) share: their defaults,
 * the logger that reports the operators they do not support.
 */
public final class ContentProcessorSettings {

    private static final ContentProcessorSettings INSTANCE = new ContentProcessorSettings();

    private final Defaults defaults = new Defaults();

    private ContentProcessorSettings() {
    }

    public static ContentProcessorSettings getInstance() {
        return INSTANCE;
    }

    public Defaults getDefaults() {
        return defaults;
    }

    /** What a processor starts with. */
    public static final class Defaults {
        private MessageLogger logger = new MessageLogger();

        public MessageLogger getLogger() {
            return logger;
        }

    }
}

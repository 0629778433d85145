package com.spire.pdf.packages;

/**
 * NoopListener is a no-operation implementation of the StreamMetadata interface.
 * This class provides a singleton instance, `instance`, whose methods do nothing.
 */
public class NoopListener implements StreamMetadata {

    /**
     * The singleton instance of NoopListener.
     */
    public static NoopListener instance = new NoopListener();

    /**
     * Private constructor to prevent external instantiation.
     * This enforces the singleton pattern for NoopListener.
     */
    private NoopListener() {

    }

    /**
     * Handles an event with a specified level and category. Does nothing.
     *
     * @param level the level of the event.
     * @param logCategory the category of the event.
     * @param text the message text associated with the event.
     */
    @Override
    public void onEvent(LogLevel level, LogCategory logCategory, String text) {

    }

    /**
     * Handles an event with a specified level, category, message text, and an associated value. Does nothing.
     *
     * @param level the level of the event.
     * @param logCategory the category of the event.
     * @param text the message text associated with the event.
     * @param value an additional value associated with the event.
     */
    @Override
    public void onEventWithValue(LogLevel level, LogCategory logCategory, String text, Object value) {

    }

    /** Takes a metadata value. Does nothing. */
    @Override
    public void set(MetadataCategory category, MetadataScope scope, String value) {

    }

    /** Takes a metadata key and its value. Does nothing. */
    @Override
    public void setPair(MetadataCategory category, MetadataScope scope, String key, String value) {

    }
}

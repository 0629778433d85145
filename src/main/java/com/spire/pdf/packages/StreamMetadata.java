package com.spire.pdf.packages;

/**
 * Where the library reports what happens while it works: an event of a
 * level and a category with its message, and an event that carries a value
 * (the bytes of an image it could not use, say).
 */
public interface StreamMetadata {
    void onEvent(LogLevel level, LogCategory category, String text);

    void onEventWithValue(LogLevel level, LogCategory category, String text, Object value);
}

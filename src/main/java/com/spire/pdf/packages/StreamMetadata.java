package com.spire.pdf.packages;

/**
 * Where the library reports what happens while it works: an event of a
 * level and a category with its message, and an event that carries a value
 * (the bytes of an image it could not use, say); and where a document hands on its metadata as
 * it is set: a value (the title) or a key and its value, filed under a category and a scope.
 */
public interface StreamMetadata {
    void onEvent(LogLevel level, LogCategory category, String text);

    void onEventWithValue(LogLevel level, LogCategory category, String text, Object value);

    void set(MetadataCategory category, MetadataScope scope, String value);

    void setPair(MetadataCategory category, MetadataScope scope, String key, String value);
}

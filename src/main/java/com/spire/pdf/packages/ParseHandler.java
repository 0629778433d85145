package com.spire.pdf.packages;

/**
 * Receives what a parser reads, in order: sections, entries, properties,
 * text, comments and warnings.
 */
public interface ParseHandler
{
    void onSection(Section section);

    void onEntry(String tag, NameValueStore nameValues);

    void onProperty(String key, String value);

    void onFinish(Section section);

    void onText(String text);

    void onComment(String comment);

    void onWarning(String text);
}

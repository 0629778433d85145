/*
 * A ParseHandler whose every callback does nothing, so a parse can run without reacting to
 * sections, entries, properties, text, comments or warnings.
 */
package com.spire.pdf.packages;

public class NoOpHandler implements ParseHandler
{
    @Override
    public void onSection(Section section) { }
    @Override
    public void onEntry(String tag, NameValueStore nameValues) { }
    @Override
    public void onProperty(String key, String value) { }
    @Override
    public void onFinish(Section section) { }
    @Override
    public void onText(String text) { }
    @Override
    public void onComment(String comment) { }
    @Override
    public void onWarning(String text) { }
}

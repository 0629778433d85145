/*
 * Adds two entries to the writer, each keyed by a decoded key and valued with NamedEntry's class
 * name followed by a decoded suffix.
 */
package com.spire.pdf.packages;

public class NamedEntryRegistrar extends BaseRegistrar
{
    private static final String CLASS_NAME = NamedEntry.class.getName();
    
    @Override
    public void process(InfoWriter writer)
    {
        writer.addEntry(EncodedKeys.decode(""), CLASS_NAME  + EncodedSuffixes.decode(""));
        writer.addEntry(EncodedKeys.decode(""), CLASS_NAME  + EncodedSuffixes.decode(""));
    }
}

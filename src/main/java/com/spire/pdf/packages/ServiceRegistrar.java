/*
 * Registers two entries with the InfoWriter, each keyed by a decoded text and naming the
 * ServiceImpl class plus a decoded suffix.
 */
package com.spire.pdf.packages;

public class ServiceRegistrar extends BaseRegistrar {
    /**
     * Read from the class itself, so the entries follow ServiceImpl if it is renamed or moved.
     */
    private static final String SERVICE_CLASS = ServiceImpl.class.getName();

    @Override
    public void process(InfoWriter writer) {
        writer.addEntry(
                ShortParser.decodeString(""),
                SERVICE_CLASS + SuffixText.decodeString(""));

        writer.addEntry(
                ShortParser.decodeString(""),
                SERVICE_CLASS + SuffixText.decodeString(""));
    }
}

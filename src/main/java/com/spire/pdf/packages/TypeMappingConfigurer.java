/*
 * Adds six entries to the given InfoWriter, each under a decoded key. Three of the values are the
 * fully qualified name of ParseMessages followed by decoded text; the other three are decoded text
 * alone.
 */
package com.spire.pdf.packages;

public class TypeMappingConfigurer extends PdfOperatorBase {
    /**
     * Class.getName gives the binary name, which uses $ for nested classes.
     */
    private static final String targetClassName = ParseMessages.class.getName();

    @Override
    public void process(InfoWriter writer) {
        writer.addEntry(Messages22.decode(""), new StringBuilder().insert(0, targetClassName).append(TextCodec3.unscramble("")).toString());
        writer.addEntry(Messages22.decode(""), TextCodec3.unscramble(""));
        writer.addEntry(Messages22.decode(""), new StringBuilder().insert(0, targetClassName).append(TextCodec3.unscramble("")).toString());
        writer.addEntry(Messages22.decode(""),
                new StringBuilder().insert(0, targetClassName).append(TextCodec3.unscramble("")).toString());
        writer.addEntry(Messages22.decode(""),
                TextCodec3.unscramble(""));
        writer.addEntry(Messages22.decode(""), TextCodec3.unscramble(""));
    }
}

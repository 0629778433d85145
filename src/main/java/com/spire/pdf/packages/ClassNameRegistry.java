/*
 * Registers entries in an InfoWriter, each value built by appending a decoded suffix to the fully
 * qualified name of StringConverter2. Four entries go in through put directly, and four more
 * through the inherited registerPair, which takes a key and two such values.
 */
package com.spire.pdf.packages;

public class ClassNameRegistry extends RegistrarBase {
    /**
     * Computed once at class load, and every value registered below starts with it.
     */
    private static final String className = StringConverter2.class.getName();

    @Override
    public void register(InfoWriter infoWriter) {
        infoWriter.put(StringDecoder21.decodeString(""), className + DecodeException2.decodeText(""));
        infoWriter.put(StringDecoder21.decodeString(""), className + DecodeException2.decodeText(""));
        infoWriter.put(StringDecoder21.decodeString(""), className + DecodeException2.decodeText(""));
        infoWriter.put(StringDecoder21.decodeString(""), className + DecodeException2.decodeText(""));
        // Each pair call passes one key with two values that share the same class-name prefix.
        registerPair(infoWriter, StringDecoder21.decodeString(""), className + DecodeException2.decodeText(""), className + StringDecoder21.decodeString(""));
        registerPair(infoWriter, DecodeException2.decodeText(""), className + StringDecoder21.decodeString(""), className + DecodeException2.decodeText(""));
        registerPair(infoWriter, StringDecoder21.decodeString(""), className + DecodeException2.decodeText(""), className + StringDecoder21.decodeString(""));
        registerPair(infoWriter, DecodeException2.decodeText(""), className + StringDecoder21.decodeString(""), className + DecodeException2.decodeText(""));
    }
}

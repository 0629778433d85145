/*
 * When processed, registers seven entries with the writer in a fixed order. Each entry pairs a key
 * from a decodeString call of ChainedIOException or StringDecoder15 with a fully qualified class
 * name, and some class names recur under different keys.
 */
package com.spire.pdf.packages;

public class FontProviderRegistrar extends BaseCodec {
    @Override
    public void process(InfoWriter writer) {
        writer.register(ChainedIOException.decodeString(""), "com.spire.pdf.packages.pR");
        writer.register(StringDecoder15.decodeString(""), "com.spire.pdf.packages.pR");
        writer.register(ChainedIOException.decodeString(""), "com.spire.pdf.packages.tt");
        writer.register(StringDecoder15.decodeString(""), "com.spire.pdf.packages.pR");
        writer.register(ChainedIOException.decodeString(""), "com.spire.pdf.packages.kt");
        writer.register(StringDecoder15.decodeString(""), "com.spire.pdf.packages.tt");
        writer.register(ChainedIOException.decodeString(""), "com.spire.pdf.packages.Ns");
    }
}

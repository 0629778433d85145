/*
 * Registers handler entries with an InfoWriter: three direct entries, one through addPairEntry and
 * one through addLinkedEntry. Each value is the StringDecryptor2 class name followed by a decoded
 * suffix.
 */
package com.spire.pdf.packages;

public class HandlerRegistrar extends RegistryBase {
    /**
     * Resolved once when the class loads; every value written by register starts with it.
     */
    private static final String handlerClassName = StringDecryptor2.class.getName();

    @Override // com.spire.pdf.packages.RegistryBase
    public void register(InfoWriter infoWriter) {
        infoWriter.addEntry(Event2.decodeString(""), handlerClassName + StringDecoderI.decodeString(""));
        infoWriter.addEntry(Event2.decodeString(""), handlerClassName + StringDecoderI.decodeString(""));
        infoWriter.addEntry(Event2.decodeString(""), handlerClassName + StringDecoderI.decodeString(""));
        addPairEntry(infoWriter, Event2.decodeString(""), handlerClassName + StringDecoderI.decodeString(""), handlerClassName + Event2.decodeString(""));
        addLinkedEntry(infoWriter, StringDecoderI.decodeString(""), handlerClassName + Event2.decodeString(""), handlerClassName + StringDecoderI.decodeString(""));
    }
}

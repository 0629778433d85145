/*
 * Registers ResourceHandler with an InfoWriter through putEntry and addEntries. Each value is the
 * handler's class name, cached in a static field, plus a suffix.
 */
package com.spire.pdf.packages;

public class ResourceRegistrar extends RegistrarBase {
    private static final String handlerClassName = ResourceHandler.class.getName();

    @Override
    public void register(InfoWriter writer) {
        writer.putEntry(StringDecoder3.decodeString(""), handlerClassName + ValueStore.decodeString(""));
        addEntries(writer, StringDecoder3.decodeString(""),
                handlerClassName + ValueStore.decodeString(""),
                handlerClassName + StringDecoder3.decodeString(""));
    }
}

package com.spire.pdf.packages;

public class ResourceRegistrar extends ResourceBase {
    private static final String handlerClassName = ResourceHandler.class.getName();

    @Override
    public void register(InfoWriter writer) {
        writer.putEntry(StringDecoder3.decodeString(""), handlerClassName + ValueStore.decodeString(""));
        registerEntry(writer, StringDecoder3.decodeString(""),
                handlerClassName + ValueStore.decodeString(""),
                handlerClassName + StringDecoder3.decodeString(""));
    }
}

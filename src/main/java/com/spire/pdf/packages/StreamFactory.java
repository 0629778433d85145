package com.spire.pdf.packages;

public interface StreamFactory {
    ParameterSpec createStream(WebRequest request, EntryRegistry provider);

    ParameterSpec createNamedStream(String s, WebRequest request, EntryRegistry provider);

    String getName();

    boolean isEnabled();
}

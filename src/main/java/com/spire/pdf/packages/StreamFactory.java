package com.spire.pdf.packages;

public interface StreamFactory {
    ParameterSpec createStream(WebRequest request, EntryRegistry provider);

    ParameterSpec createNamedStream(String s, WebRequest request, EntryRegistry provider);

    String getName();

    /** The kind of authentication this module answers (its name), as a challenge's handler reads it. */
    default String getValue() {
        return getName();
    }

    boolean isEnabled();
}

package com.spire.pdf.packages;

/** Fetches the bytes of a resource that a document names (a file, a web address or inline data). */
public interface Loader {

    EncodedText fetch(Object context, NamedObject resource);
}

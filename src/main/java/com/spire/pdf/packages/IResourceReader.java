package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IDictionaryEnumerator;

/**
 * Reads the entries of a resource file: it walks them as name and value pairs and is closed
 * when done.
 */
public interface IResourceReader {

    /** Walks the resources, each as a name and its value. */
    IDictionaryEnumerator iterator();

    /** Releases the file or stream the resources are read from. */
    void close();
}

package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A parser of an ASN.1 object that can read the whole object in, giving the object itself as it
 * would have been read at once.
 */
public interface Countable {
    AsnObject getLoadedObject() throws IOException;
}

package com.spire.pdf.packages;

import java.io.OutputStream;

/** A stream filter: wraps an output in it, and names it with its algorithm identifier. */
public interface FilterFactory {

    OutputStream compressStream(OutputStream target);

    NameValuePair2 createFilter();
}

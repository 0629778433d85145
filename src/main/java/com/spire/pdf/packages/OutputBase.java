package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

// A segment of an image file being written: it writes its bytes to a stream. It is made for an
// owner; the segments written whole from bytes have none.
public abstract class OutputBase {

    protected OutputBase(Object owner) {
    }

    public abstract void writeTo(OutputStream stream) throws IOException;
}

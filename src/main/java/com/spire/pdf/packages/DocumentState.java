/*
 * Exposes a current byte stream, an item list and a settable dirty flag.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public interface DocumentState {
    ByteArrayStream getCurrent();

    boolean isDirty();

    ArrayList getItems();

    void setDirty(boolean dirty);
}

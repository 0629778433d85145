/*
 * Exposes an item list and a NodeReader source through two getters.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public interface ItemSource {
    ArrayList getItems();

    NodeReader getSource();
}

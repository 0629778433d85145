package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A node of a wrapped item list that holds content items (a simple item's adapter holds its one
 * item, a composite item's adapter the items it is made of), which the content grouper puts in
 * list and block groups.
 */
public interface ItemContainer {
    ArrayList getItems();
}

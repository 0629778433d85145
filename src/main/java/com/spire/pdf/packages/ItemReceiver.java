package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Takes the property values that a selector collects, one or a list at a time.
 */
public interface ItemReceiver {
    void addAll(IGenericList<KeyedValue> candidates);

    void addItem(KeyedValue item);
}

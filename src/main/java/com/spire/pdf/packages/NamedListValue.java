package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A value written as a named function of items, such as name(item, ...): its name, its items
 * (read only) and the number it stands for.
 */
public interface NamedListValue {

    IGenericList readOnlyItems();

    String getName();

    float getValue();
}

package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

/**
 * Enumerator whose current element can be set.
 */
public interface MutableEnumerator
    extends IEnumerator, DeepCloneable, Cloneable
{
    /**
     * Sets the current element of the enumeration.
     * @param obj   the new value of the current object.
     */
    void setCurrent(java.lang.Object obj);
}

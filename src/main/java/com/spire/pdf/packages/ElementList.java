/*
 * Builds a ListStore from a collection, wrapping each CertPathCandidate in an ElementWrapper and
 * keeping every other element as it is, in iteration order.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * List of elements in which each CertPathCandidate is wrapped.
 *
 */
public class ElementList extends ListStore
{
    public ElementList(CertPathCandidate cert) throws IOException
    {
        // A single candidate goes through the same wrapping as a one-element list.
        this(Collections.singletonList(cert));
    }

    public ElementList(Collection elementStream) throws IOException
    {
        super(wrapElements(elementStream));
    }

    private static Collection wrapElements(Collection collection) throws IOException
    {
        // Sized to the input because each element yields exactly one entry, wrapped or not; a null
        // collection throws NullPointerException here.
        Collection elements = new ArrayList(collection.size());
        Iterator iter = collection.iterator();
        while (iter.hasNext())
        {
            Object obj = iter.next();
            if (obj instanceof CertPathCandidate)
            {
                CertPathCandidate cosObject = (CertPathCandidate) obj;
                ElementWrapper literal = new ElementWrapper(cosObject);
                elements.add(literal);
            }
            else
            {
                elements.add(obj);
            }
        }
        return elements;
    }
}

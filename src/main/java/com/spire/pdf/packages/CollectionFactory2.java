package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IDictionary;
import com.spire.ms.System.Collections.IList;

/**
 * Makes the collections and the error that the certificate code works with.
 */
public final class CollectionFactory2 {

    private CollectionFactory2() {
    }

    public static IList newList() {
        return new ArrayList();
    }

    public static IDictionary newDictionary() {
        return new Hashtable();
    }

    /** A new list holding the items of the collection. */
    public static IList copyToList(ICollection items) {
        return Collections2.copyToList(items);
    }

    /** A new dictionary holding the entries of the dictionary. */
    public static IDictionary copyDictionary(IDictionary entries) {
        return Collections2.copyDictionary(entries);
    }

    /** The error for a feature this code does not carry out. */
    public static RuntimeException newException(String message) {
        return new UnsupportedOperationException(message);
    }
}

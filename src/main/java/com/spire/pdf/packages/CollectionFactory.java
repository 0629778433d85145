package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IDictionary;

/**
 * Makes the dictionaries the font code keeps. It also hands back this part's
 * hidden strings, which stay hidden.
 */
public final class CollectionFactory {

    private CollectionFactory() {
    }

    public static IDictionary createDictionary() {
        return new Hashtable();
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}

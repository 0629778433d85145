package com.spire.ms.System.Collections.Specialized;

import com.spire.ms.System.Collections.Hashtable;

/**
 * A dictionary, as the .NET HybridDictionary keeps one: keys map to values, adding a key it
 * already holds is refused.
 */
public class HybridDictionary extends Hashtable {

    public HybridDictionary() {
        super();
    }
}

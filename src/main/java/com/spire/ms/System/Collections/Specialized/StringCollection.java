package com.spire.ms.System.Collections.Specialized;

import java.util.ArrayList;

/**
 * A list of strings, read by index.
 */
public class StringCollection extends ArrayList<String> {

    public String get_Item(int index) {
        return get(index);
    }
}

/*
 * Process-wide singleton holding two mutable maps: one from string-array keys to FontKey2 and one
 * from string to string. The getters return the maps themselves.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

public class FontCacheRegistry {
    private static FontCacheRegistry instance = new FontCacheRegistry();
    private FontKey2[] entries = new FontKey2[0];
    /**
     * Array keys hash and compare by identity, so a lookup only succeeds with the very same array
     * instance used to store the entry.
     */
    public Map<String[], FontKey2> nameMap = new HashMap<>();
    public Map<String, String> stringMap = new HashMap<>();

    public static FontCacheRegistry getInstance() {
        return instance;
    }

    public Map<String[], FontKey2> getNameMap() {
        return this.nameMap;
    }

    public Map<String, String> getStringMap() {
        return this.stringMap;
    }
}

package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * Builds the array of the XML serializer's default types: the type entries that the type
 * registry keeps for the built-in types.
 */
public class TypeArrayBuilder {

    public TypeEntry[] build() {
        ArrayList<TypeEntry> entries = new ArrayList<TypeEntry>();
        synchronized (TypeInfoRegistry.cacheLock) {
            for (Object entry : TypeInfoRegistry.typeInfos.values()) {
                entries.add((TypeEntry) entry);
            }
        }
        return entries.toArray(new TypeEntry[entries.size()]);
    }
}

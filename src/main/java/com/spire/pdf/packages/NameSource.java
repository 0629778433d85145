package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * An identity whose group names a resource name checker (ResourceNameChecker) looks names up
 * in: the handle that stands for the identity, and the names of the groups it belongs to, kept
 * under that handle for as long as the program runs.
 */
public class NameSource {
    private static final Map<LongWrapper, String[]> namesByHandle = new HashMap<LongWrapper, String[]>();

    private final LongWrapper handle;

    public NameSource(LongWrapper handle, String[] groupNames) {
        this.handle = handle;
        synchronized (namesByHandle) {
            namesByHandle.put(handle, groupNames == null ? new String[0] : groupNames.clone());
        }
    }

    /** The handle that stands for the identity. */
    public LongWrapper resolveSource() {
        return this.handle;
    }

    /** The group names of the identity the handle stands for; none for a handle no identity has. */
    public static String[] listNames(LongWrapper handle) {
        synchronized (namesByHandle) {
            String[] names = namesByHandle.get(handle);
            return names == null ? new String[0] : names.clone();
        }
    }
}

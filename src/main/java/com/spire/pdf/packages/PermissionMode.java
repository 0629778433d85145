package com.spire.pdf.packages;

import java.util.HashMap;

/**
 * The permission mode an encryption record names by its code: the default before a record sets
 * one, unspecified where the record's value has no readable width, else the mode of the code read
 * (one mode a code, so modes compare by identity like the record's other codes).
 */
public final class PermissionMode {
    private static final HashMap<Integer, PermissionMode> byCode = new HashMap<Integer, PermissionMode>();

    public static final PermissionMode DEFAULT = new PermissionMode(-1);
    public static final PermissionMode UNSPECIFIED = new PermissionMode(-2);

    private final int code;

    private PermissionMode(int code) {
        this.code = code;
    }

    public static synchronized PermissionMode fromCode(int code) {
        PermissionMode mode = byCode.get(code);
        if (mode == null) {
            mode = new PermissionMode(code);
            byCode.put(code, mode);
        }
        return mode;
    }

    @Override
    public String toString() {
        return String.valueOf(this.code);
    }
}

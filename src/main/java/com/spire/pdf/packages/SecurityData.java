package com.spire.pdf.packages;

import java.util.List;

/**
 * The content of a JPEG resource segment as DocumentProcessor writes it: the key records and the
 * resource blocks that follow them.
 */
public class SecurityData {
    private final List key;
    private final List entries;

    public SecurityData(List key, List entries) {
        this.key = key;
        this.entries = entries;
    }

    public List getKey() {
        return key;
    }

    public List getEntries() {
        return entries;
    }
}

/*
 * A KeySpec that carries one TreeParams object and returns it unchanged from getKey.
 */
package com.spire.pdf.packages;

import java.security.spec.KeySpec;

public class KeyHolderSpec implements KeySpec {
    private TreeParams key;

    public KeyHolderSpec(TreeParams key) {
        this.key = key;
    }

    public TreeParams getKey() {
        return this.key;
    }
}

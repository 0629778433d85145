/*
 * A ConfigBase built from ScalarUtil.decodeText's result, a new DefaultLoader and a null third
 * argument.
 */
package com.spire.pdf.packages;

public class SimpleConfig extends ConfigBase {
    public SimpleConfig() {
        super(ScalarUtil.decodeText(""), new DefaultLoader(), null);
    }
}

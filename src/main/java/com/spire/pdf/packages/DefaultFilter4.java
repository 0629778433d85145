/*
 * Filter whose base is built on a MacBuffer that wraps a new KeyedBlockEngine4.
 */
package com.spire.pdf.packages;

public class DefaultFilter4 extends Base {

    public DefaultFilter4() {
        super(new MacBuffer(new KeyedBlockEngine4()));
    }
}

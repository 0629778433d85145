/*
 * Builds a StreamBase over a ByteSink around a new DefaultObject, passing 2, 2 and 160.
 */
package com.spire.pdf.packages;

public class DefaultTextLayout2 extends StreamBase {

    public DefaultTextLayout2() {
        super(new ByteSink(new DefaultObject()), 2, 2, 160);
    }
}

/*
 * Builds a Base whose output goes to a ByteSink over a fresh ByteSinkTarget.
 */
package com.spire.pdf.packages;

public class DefaultReader2 extends Base {
    public DefaultReader2() {
        super(new ByteSink(new ByteSinkTarget()));
    }
}

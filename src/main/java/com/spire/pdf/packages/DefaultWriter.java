/*
 * A StreamWriterBase in which each instance gets its own new KeyWrapperOne; it adds no behavior.
 */
package com.spire.pdf.packages;

public class DefaultWriter extends StreamWriterBase {
    public DefaultWriter() {
        super(new KeyWrapperOne());
    }
}

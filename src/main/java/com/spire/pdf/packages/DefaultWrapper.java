/*
 * A StreamBase whose output goes into a ByteSink over a DefaultOutputSink.
 */
package com.spire.pdf.packages;

public class DefaultWrapper extends StreamBase {

    public DefaultWrapper()
    {
        super(new ByteSink(new DefaultOutputSink()));
    }
}

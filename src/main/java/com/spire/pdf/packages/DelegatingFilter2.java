/*
 * Adapts a ProcessingTask into a call on FilterHost: transform passes every argument unchanged to
 * the static FilterHost.process, acting on the resource it is given rather than the stored host.
 */
package com.spire.pdf.packages;

public class DelegatingFilter2 extends ProcessingTask{
    public final FilterHost host;

    public DelegatingFilter2(FilterHost host) {
        this.host = host;
    }

    @Override
    public void transform(FilterHost resource, int[] pageIndexes, int pageStart, int pageCount, int matrixA, int matrixB, int matrixC, int matrixD, byte[] input, int inputOffset, int inputLength) {
        FilterHost.process(resource, pageIndexes, pageStart, pageCount, matrixA, matrixB, matrixC, matrixD, input, inputOffset, inputLength);
    }
}

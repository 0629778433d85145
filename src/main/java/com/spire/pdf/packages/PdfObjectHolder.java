/*
 * Carries a required PdfSink for a Callback2 subtype; null is rejected with NullPointerException,
 * and getInner returns the stored sink.
 */
package com.spire.pdf.packages;

public class PdfObjectHolder extends Callback2{

    private PdfSink sink;

	public PdfObjectHolder(PdfSink sink) {
    	super();
        if (sink == null)
        {
            throw new NullPointerException(FontHeader2.decodeText(""));
        }
        this.sink = sink;
    }
    
    public PdfSink getInner()
    {
        return this.sink;
    }
}

package com.spire.pdf.packages;

public class PdfStreamWrapper extends CompletionCallback
{
    public final PdfObjectWriter3 owner;
    
    public PdfStreamWrapper(final PdfObjectWriter3 owner) {
        this.owner = owner;
    }
    
    @Override
    public void write(final TaskHandle handle) {
        PdfObjectWriter3.write(this.owner, handle);
    }
}

/*
 * A callback that passes each handle given to write, along with its owner document, to
 * PdfDocument4.processTask.
 */
package com.spire.pdf.packages;

public class PdfStreamWrapper extends CompletionCallback
{
    public final PdfDocument4 owner;
    
    public PdfStreamWrapper(final PdfDocument4 owner) {
        this.owner = owner;
    }
    
    @Override
    public void write(final TaskHandle handle) {
        PdfDocument4.processTask(this.owner, handle);
    }
}

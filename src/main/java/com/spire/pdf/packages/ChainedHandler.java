/*
 * Passes each task given to forward, together with the stored document, to the static
 * PdfDocument4.handleTask.
 */
package com.spire.pdf.packages;

public class ChainedHandler extends CompletionCallback {
    public final PdfDocument4 target;

    public ChainedHandler(PdfDocument4 document) {
        super();
        target = document;
    }

    @Override
    public void forward(TaskHandle task) {
        PdfDocument4.handleTask(target, task);
    }
}

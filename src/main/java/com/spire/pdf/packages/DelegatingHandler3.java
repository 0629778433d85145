/*
 * Adapts a PdfDocument4 to the CompletionCallback role by passing each handled task, together with
 * the held document, to PdfDocument4.processTask.
 */
package com.spire.pdf.packages;

public class DelegatingHandler3 extends CompletionCallback {

    public final PdfDocument4 delegate;

    public DelegatingHandler3(PdfDocument4 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handle(TaskHandle callback) {
        PdfDocument4.processTask(delegate, callback);
    }
}

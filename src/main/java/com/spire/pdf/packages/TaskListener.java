package com.spire.pdf.packages;

/**
 * Told of each element as a drawing is processed; answers whether processing goes on.
 */
public abstract class TaskListener {
    public abstract boolean process(EnhancedMetafile items, Sample element, PdfCanvas2 canvas, AsyncOperation3 operation);
}

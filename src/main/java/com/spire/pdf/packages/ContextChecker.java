package com.spire.pdf.packages;

/** Decides, for an element a metafile renderer is about to draw, whether the check it stands for holds. */
public interface ContextChecker {
    boolean check(EnhancedMetafile targetElement, Sample context, PdfCanvas2 canvas, AsyncOperation3 asyncOperation);
}

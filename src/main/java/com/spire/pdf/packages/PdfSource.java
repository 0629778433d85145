package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

/**
 * What a gradient brush's pattern draws from: a document-model object standing for the
 * shading's PDF object, which the pattern dictionary refers to.
 */
public interface PdfSource extends IPdfWrapper {
}

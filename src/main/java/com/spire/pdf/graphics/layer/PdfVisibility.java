package com.spire.pdf.graphics.layer;

/**
 * Whether a layer is shown.
 */
public enum PdfVisibility {
    On, Off
}

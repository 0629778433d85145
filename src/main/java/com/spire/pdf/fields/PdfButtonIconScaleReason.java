package com.spire.pdf.fields;

/**
 * When a button's icon is scaled.
 */
public enum PdfButtonIconScaleReason {
    Always, Icon_Is_Bigger, Icon_Is_Smaller, Never
}

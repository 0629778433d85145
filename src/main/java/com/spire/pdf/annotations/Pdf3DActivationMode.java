package com.spire.pdf.annotations;

/**
 * When a 3D annotation is activated: when its page is visible, when its page opens, or when asked.
 */
public enum Pdf3DActivationMode {
    Page_Visible, Page_Open, Explicit_Activation
}

package com.spire.pdf.annotations;

/**
 * The effect a border is drawn with: none, or a small or big cloud.
 */
public enum PdfBorderEffect {
    None, Small_Cloud, Big_Cloud
}

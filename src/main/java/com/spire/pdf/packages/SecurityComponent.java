package com.spire.pdf.packages;

/**
 * The security part that a {@link PdfSecurityHolder} wraps.
 */
public class SecurityComponent {
}

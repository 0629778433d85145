package com.spire.pdf.packages;

/**
 * The format a styled element starts with: no rules set, its own empty style.
 */
public class DefaultElementFormat extends ElementFormat {
}

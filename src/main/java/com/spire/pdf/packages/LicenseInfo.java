package com.spire.pdf.packages;

/**
 * The licence information a document is given by the component that opened it (a PageVisitor
 * is one). This build finds no licence valid: see {@link LicenseUtil}.
 */
public interface LicenseInfo {
}

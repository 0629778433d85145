package com.spire.pdf.packages;

/**
 * Thrown when a record of a package can't be read or rendered.
 */
public class PackageException9 extends PdfException9 {

    private static final long serialVersionUID = 1L;

    public PackageException9(String message) {
        super(message);
    }
}

/*
 * A PackageException subtype that passes its message unchanged to the superclass.
 */
package com.spire.pdf.packages;

public class PackageException2 extends PackageException {
    public PackageException2(String message) {
        super(message);
    }
}

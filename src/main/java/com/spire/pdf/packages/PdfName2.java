/*
 * Holds a name element with a location. The name is stored already encoded by BarcodeValidator at
 * construction, and accept hands the element to an ElementVisitor's visitName.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfCanvas;

public class PdfName2 extends ContainerOp {
    /**
     * The constructor always overwrites this default.
     */
    private Point4 location = Point4.origin();
    private String value;

    public PdfName2(Point4 location, String name) {
        this.location = location;
        this.value = encodeName(name);
    }

    public static String encodeName(String name) {
        return new BarcodeValidator(PdfCanvas.decryptString("")).encodeWith(name, NameStrings.decodeString(""));
    }

    public boolean hasSlashPrefix() {
        // Tests the stored encoded value against the same NameStrings text that encodeName passes
        // as its second argument.
        return value.startsWith(NameStrings.decodeString(""));
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visitName(this);
    }

    public void setLocation(Point4 location) {
        // Changes only the location; the encoded value stays as built.
        this.location = location;
    }

    public String getValue() {
        return this.value;
    }

    public Point4 getLocation() {
        return this.location;
    }
}

package com.spire.pdf.packages;

/**
 * A brush of one solid colour. A shared brush has its writable flag cleared,
 * and its colour can then no longer be changed.
 */
public class GuardedValue extends Brush2 {
    public boolean writable = true;
    private PdfColor value;

    public GuardedValue(PdfColor value) {
        this.value = value;
    }

    public PdfColor getValue() {
        return this.value;
    }

    @Override
    public Object deepClone() {
        return new GuardedValue(this.value.Clone());
    }

    @Override
    public ColorInfo getColorInfo() {
        return this.value.getColorInfo();
    }
}

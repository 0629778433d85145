/*
 * Mutable holder pairing a boolean flag with a PdfRectangle2. getState returns the held rectangle
 * itself, so changes made through it affect this holder.
 */
package com.spire.pdf.packages;

public class StateHolder3 {
    private boolean flag;
    private PdfRectangle2 state = new PdfRectangle2();

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public PdfRectangle2 getState() {
        return this.state;
    }

    public boolean isFlag() {
        return this.flag;
    }

    public void setState(PdfRectangle2 state) {
        this.state = state;
    }
}

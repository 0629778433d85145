/*
 * Exception carrying a numeric error code. errorCode and getCode both return getErrorCode, and the
 * no-argument constructor uses the fixed code -2147467259.
 */
package com.spire.pdf.packages;

@Marker
public class PdfException10 extends FormattedException {
    public int errorCode() {
        return this.getErrorCode();
    }

    @Override
    public int getCode() {
        return this.getErrorCode();
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    public PdfException10() {
        super(-2147467259);
    }

    public PdfException10(int num) {
        super(num);
    }

    public PdfException10(int num, String msg) {
        super(num, msg);
    }
}

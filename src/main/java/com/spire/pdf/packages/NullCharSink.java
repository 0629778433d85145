/*
 * Discards every character and string written to it, while still reporting the platform default
 * charset as its encoding.
 */
package com.spire.pdf.packages;

public final class NullCharSink
        extends BaseWriter2 {

    @Override
    public void writeChar(char pChar) {
    }

    @Override
    public void writeChars(char[] pChar, int arg1, int arg2) {
    }

    @Override
    public void writeString(String pStr) {
    }

    @Override
    public CodePageEncoding getEncoding() {
        return CodePageEncoding.defaultCharset();
    }
}

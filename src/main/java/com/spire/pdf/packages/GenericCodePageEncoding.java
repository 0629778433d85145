package com.spire.pdf.packages;

/**
 * An encoding made for a code page that has no class of its own: it converts through the Java
 * charset that the code page names.
 */
public class GenericCodePageEncoding extends CharsetCodePage {
    public GenericCodePageEncoding(CodePageId codePage) {
        super(codePage.getCodePage(), codePage.getJavaName());
    }
}

/*
 * Mutable holder of conversion settings; only language has a non-default initial value.
 */
package com.spire.pdf.packages;

public class ConversionOptions {
    public String encoding;
    public String fontName;
    public String language = "";
    public boolean subset;
    public boolean bold;
    public boolean embedded;
}

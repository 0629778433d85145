package com.spire.pdf.packages;

/**
 * The format data of one culture as the culture tables hold it in a {@link SettingsEntry}:
 * {@link PrintSettings} copies it field by field when it is made for that culture.
 */
public final class StatsTable {
    public int subtitle;
    public String hyphenCodes;
    public String dashLength;
    public int[] lineWidthMode;
    public int footer;
    public int header;
    public String watermark;
    public String stamp;
    public String paperName;
    public String glyphNames;
    public int encryptionKey;
    public String orientation;
    public String dpi;
    public int[] printerName;
    public int outputFile;
    public int pageRanges;
    public String duplex;
    public String fontMatrix;
    public int[] operandStack;
    public int operandCount;
    public int language;
    public String printLocation;
    public String labels;
    public String nestingDepth;
    public String lcid;
    public String[] copies;
}

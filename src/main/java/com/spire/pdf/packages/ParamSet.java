package com.spire.pdf.packages;

public class ParamSet {
    private int rowCount;
    private int columnIndex;
    private int fontSize;
    private double width;
    private double offsetY;
    private double height;
    private int colCount;
    private int pageIndex;
    private double offsetX;

    public static String decodeString(Object obj) {
        String s = (String) obj;
        int len = s.length();
        char[] chars = new char[len];
        int idx = len - 1;
        while (idx >= 0) {
            int v1 = (int) s.charAt(idx) ^ 1;
            int i1 = idx - 1;
            chars[idx] = (char) v1;
            if (i1 < 0) break;
            chars[i1] = (char) ((int) s.charAt(i1) ^ 0x40);
            idx = i1 - 1;
        }
        return new String(chars);
    }

    private java.math.BigInteger prime;
    private java.math.BigInteger subgroupOrder;
    private java.math.BigInteger generator;

    /** GOST R 34.10-94 key parameters: the prime p, the prime q dividing p - 1, and a of order q. */
    public ParamSet(java.math.BigInteger p, java.math.BigInteger q, java.math.BigInteger a) {
        this();
        this.prime = p;
        this.subgroupOrder = q;
        this.generator = a;
    }

    /** The prime p of GOST R 34.10-94 parameters. */
    public java.math.BigInteger getP() {
        return prime;
    }

    /** The prime q dividing p - 1. */
    public java.math.BigInteger getQ() {
        return subgroupOrder;
    }

    /** The generator a of order q. */
    public java.math.BigInteger getA() {
        return generator;
    }

    public ParamSet() {
        this.fontSize = 1;
        this.rowCount = 1;
        this.colCount = 1;
        this.pageIndex = 1;
        this.columnIndex = 1;
    }

    public boolean isValid() {
        return DoubleValidator.isValidValue(this.getOffsetY()) && DoubleValidator.isValidValue(this.getOffsetX()) && DoubleValidator.isValidValue(this.getHeight()) && DoubleValidator.isValidValue(this.getWidth());
    }

    /** The mode the layout's size mode entry sets (held as the font size), as the layout manager reads it. */
    public int getMode() {
        return this.fontSize;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getColCount() {
        return this.colCount;
    }

    public void setColCount(int colCount) {
        this.colCount = colCount;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getColumnIndex() {
        return this.columnIndex;
    }

    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    public double getWidth() {
        return this.width;
    }

    public void setWidth(double d) {
        this.width = d;
    }

    public double getOffsetY() {
        return this.offsetY;
    }

    public void setOffsetY(double d) {
        this.offsetY = d;
    }

    public double getHeight() {
        return this.height;
    }

    public void setHeight(double d) {
        this.height = d;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(int i) {
        this.pageIndex = i;
    }

    public double getOffsetX() {
        return this.offsetX;
    }

    public void setOffsetX(double d) {
        this.offsetX = d;
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decode(String value) {
        return value;
    }
}

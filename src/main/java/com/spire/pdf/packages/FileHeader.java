package com.spire.pdf.packages;

public final class FileHeader {
    private short kind;
    private short flagsA;
    private int offset;
    private short size;
    private int count;
    private short limit;
    private short tail;

    public FileHeader(DataBlockHeader header) {
        this.kind = header.getFormatVersion();
        this.flagsA = header.getFontRevision();
        this.offset = header.getModified();
        this.size = header.computeRecordLength();
        this.count = header.getDataSize();
        this.limit = header.getMacStyle();
        this.tail = header.getUnitsPerEm();
    }

    public void setTail(short s) {
        this.tail = s;
    }

    public short getLimit() {
        return this.limit;
    }

    public int getCount() {
        return this.count;
    }

    public void setOffset(int i) {
        this.offset = i;
    }

    public void setKind(short s) {
        this.kind = s;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public short getSize() {
        return this.size;
    }

    public void setSize(short s) {
        this.size = s;
    }

    public short getTail() {
        return this.tail;
    }

    public int getOffset() {
        return this.offset;
    }

    public short getFlagsA() {
        return this.flagsA;
    }

    public void setFlagsA(short s) {
        this.flagsA = s;
    }

    public short getKind() {
        return this.kind;
    }

    public void setLimit(short s) {
        this.limit = s;
    }

    public static String decryptString(Object obj){
        String s = (String)obj;
        int length = s.length();
        char[] chars = new char[length];
        int i = chars.length - 1;
        while(i >= 0){
            try {
                chars[i] =(char) ((s.charAt(i)) ^ (0x05));
                i--;
                chars[i] =(char) ((s.charAt(i)) ^ (0x79));
                i--;
            }catch (Exception e){
                break;
            }
        }
        return new String(chars);
    }

}

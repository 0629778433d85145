package com.spire.pdf.packages;

public class BufferCursor2 {
    private int size;
    private int position;

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void clearEntries(byte[][] bytesArr, long[] jArr) {
        bytesArr[0] = new byte[0];
        jArr[0] = 0;
    }

    public int indexOfChar(char c) {
        return 0;
    }

    public void setRange(int i, int i2) {
    }

    public void setHandler(ByteReader byteReader) {
    }

    public BufferCursor2() {
    }

    public BufferCursor2(int size, int position) {
        this.size = size;
        this.position = position;
    }

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decodeString(Object object) {
        return (String) object;
    }

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decode(String value) {
        return value;
    }

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decodeText(String value) {
        return value;
    }

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String getString(String value) {
        return value;
    }
}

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

    public static String decodeString(Object object) {
        String str = (String) object;
        char[] cArr = new char[str.length()];
        int i = cArr.length - 1;
        while (i >= 0) {
            cArr[i] = (char) (str.charAt(i) ^ '\u0010');
            i--;
            if (i < 0) {
                break;
            }
            cArr[i] = (char) (str.charAt(i) ^ '\f');
            i--;
        }
        return new String(cArr);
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

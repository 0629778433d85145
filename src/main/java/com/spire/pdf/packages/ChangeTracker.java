package com.spire.pdf.packages;

public class ChangeTracker {
    private boolean dirty;
    private ChangeState state = new ChangeState();
    private boolean closed = false;
    /** The main text of the document read back, whose size the page layout walks its positions up to. */
    private SizedBytes data;

    // Undoes the alternating XOR applied to the characters, walking from the end
    public static String decodeString(Object obj){
        String str = (String)obj;
        int length = str.length();
        char[] cArr = new char[length];
        length--;
        while (length >= 0) {
            char charAt = str.charAt(length);
            int i = length - 1;
            cArr[length] = (char) (charAt ^ 11);
            if (i >= 0) {
                length = i - 1;
                cArr[i] = (char) (str.charAt(i) ^ 'r');
            } else {
                return new String(cArr);
            }
        }

        return new String(cArr);
    }

    public boolean getDirty() {
        return dirty;
    }

    public void setDirty(boolean value) {
        this.dirty = value;
    }

    public boolean getClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public ChangeState getState() {
        return state;
    }

    public SizedBytes getData() {
        return data;
    }

}

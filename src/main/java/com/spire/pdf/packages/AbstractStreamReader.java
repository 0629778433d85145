/*
 * Reads one length-prefixed chunk from a TokenReader2. read() first takes a header of two ints,
 * the length and the end position. The subclass's parseBody then consumes the body. Finally the
 * reader seeks to the body start plus the length and reads one more int as the start position.
 */
package com.spire.pdf.packages;

public abstract class AbstractStreamReader {

    private int startPosition;
    public int length;
    public int endPosition;

    public int getStartPosition() {
        return this.startPosition;
    }

    public int getLength() {
        return this.length;
    }

    // Characters are XOR-ed with two alternating keys, starting from the end
    public static String decodeString(Object data) {
        String str = (String) data;
        final int length = str.length();
        final char[] decodedChars = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            char currentChar = str.charAt(i);
            decodedChars[i] = (char) (currentChar ^ 70);
            if (i - 1 < 0) {
                break;
            }
            decodedChars[i - 1] = (char) (str.charAt(i - 1) ^ 64);
            i--;
        }
        return new String(decodedChars);
    }

    private void readHeader(TokenReader2 r) {
        setLength(r.readInt());
        this.endPosition = r.readInt();
    }

    public abstract AbstractChunkEncoder parseBody(TokenReader2 reader);

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public AbstractChunkEncoder read(TokenReader2 r) {
        readHeader(r);
        long desiredPosition = r.getPosition();
        AbstractChunkEncoder chunk = parseBody(r);
        // Seeking from the recorded position, not from wherever parseBody stopped, keeps the next
        // read aligned even if the body parser read too little or too much; e.g. a body starting
        // at 100 with length 20 lands at 120.
        r.seek(desiredPosition + this.length);
        setStartPosition(r.readInt());
        return chunk;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public boolean matchesTag(TokenReader2 r) {
        // The reader is left just after the tag int and is not moved back, whether or not the tag
        // matches.
        r.skip(4L, 1);
        return r.readInt() == getTagId();
    }

    public abstract int getTagId();
}

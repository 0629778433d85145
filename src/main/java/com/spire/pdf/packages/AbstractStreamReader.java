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

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decodeString(Object data) {
        return (String) data;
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
        r.seek(desiredPosition + this.length);
        setStartPosition(r.readInt());
        return chunk;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public boolean matchesTag(TokenReader2 r) {
        r.skip(4L, 1);
        return r.readInt() == getTagId();
    }

    public abstract int getTagId();
}

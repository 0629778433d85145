package com.spire.pdf.packages;

/**
 * A seekable input over another source: reads, writes and positions pass to that source,
 * and marking and going back work on its position.
 */
public class SeekableSource extends SeekableInput {
    private final InputSource source;

    public SeekableSource(InputSource source) {
        this.source = source;
    }

    @Override
    public boolean canRead() {
        return source.canRead();
    }

    @Override
    public boolean canWrite() {
        return source.canWrite();
    }

    @Override
    public boolean canSeek() {
        return source.canSeek();
    }

    @Override
    public void flush() {
        source.flush();
    }

    @Override
    public long getLength() {
        return source.getLength();
    }

    @Override
    public void setPosition(long position) {
        source.setPosition(position);
    }

    @Override
    public long getSize() {
        return source.getSize();
    }

    @Override
    public void setOffset(long length) {
        source.setOffset(length);
    }

    @Override
    public long readFrom(long offset, int origin) {
        return source.readFrom(offset, origin);
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        return source.read(buffer, offset, count);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        source.write(buffer, offset, count);
    }

    @Override
    public void close() {
        source.close();
    }
}

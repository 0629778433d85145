/*
 * Seekable byte reader over a forward-only InputStream. Bytes are pulled from the stream into a
 * ByteCache only when a read reaches past what is cached, and reads and seeks then work against
 * the cached bytes at the base class's position.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public class StreamBuffer3 extends BufferedBitReader {

    private ByteCache buffer = new ByteCache();

    private InputStream stream;

    public  StreamBuffer3(InputStream stream) {
        if(stream == null) {
            throw new IllegalArgumentException(Messages7.getMessage(MutablePoint2.decodeText("")));
        }
        this.stream = stream;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public void closeStream() throws IOException {
        super.closeStream();
        buffer.close();
    }

    @Override
    public int read(byte[] buff,int offset,int len) throws IOException {
        this.bitOffset = 0;
        // pull enough bytes from the source to cover the requested range
        if(position + len > buffer.length()) {
            // Example: at position 10 with 8 bytes cached and len 4, rest is 2 + 4 = 6, so the
            // cache grows to 14, the end of the requested range.
            int rest = (int) ((position - buffer.length())+len);
            buffer.fillFrom(stream,rest);
        }
        int res = buffer.readAt(buff,offset,len,position);
        if(res > 0) {
            position = (position+res);
        }
        return res;
    }

    @Override
    public boolean canReadBits() {
        return false;
    }

    @Override
    public boolean isRandomAccess() {
        return true;
    }

    @Override
    public void seek(long position) throws IOException {
        super.seek(position);
        buffer.trim(this.getMark());
    }

    @Override
    public int readRawByte() throws IOException {
        bitOffset = 0;
        if(position >= buffer.length()) {
            // At position 8 with 8 bytes cached, one more byte is needed; if the stream cannot
            // supply rest bytes, end of input is reported as -1.
            int rest = (int) (position - buffer.length()+1);
            if(buffer.fillFrom(stream,rest) < rest) {
                return  -1;
            }
        }
        int res = buffer.readByteAt(position);
        if(res >=0) {
            position ++;
        }
        return res;
    }

}

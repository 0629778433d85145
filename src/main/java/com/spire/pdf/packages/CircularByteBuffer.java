/*
 * Holds a byte array with a read cursor (position) and an end of valid data (limit), so that bytes
 * from position up to limit are the unread ones. write appends at limit, moving unread bytes to
 * the front or growing the array when the tail has no room. readByte and readOrMinusOne each
 * consume one byte as an unsigned value. setRange repoints the window, either onto a new array or
 * within the current one. Only write is synchronized.
 */
package com.spire.pdf.packages;

public class CircularByteBuffer
{
    private byte[] buffer;
    private int position;
    private int limit;
    
    public CircularByteBuffer(final byte[] buffer) {
        this.buffer = buffer;
        // The whole array starts out readable.
        limit = buffer.length;
    }
    
    public CircularByteBuffer(final byte[] buffer, final int position, final int limit) {
        this.buffer = buffer;
        this.position = position;
        // The third argument is a length, stored as an absolute end; position 4 with limit 10
        // makes bytes 4 through 13 readable.
        this.limit = position + limit;
    }
    
    public void setRange(final byte[] buffer, final int position, final int limit) {
        if (buffer == null) {
            // With a null buffer the current array is kept and limit is a byte count measured from
            // the new start, which must still fit inside the array.
            if (limit < 0 || this.limit + limit > this.buffer.length) {
                throw new ArgumentException();
            }
            // A negative position continues from the old end: old limit 20 and limit 5 give a
            // window of bytes 20 through 24.
            if (position < 0) {
                this.position = this.limit;
                this.limit += limit;
            }
            else {
                this.position = position;
                this.limit = position + limit;
            }
        }
        else {
            if (position < 0 || limit < 0 || position + limit > buffer.length) {
                throw new ArgumentException();
            }
            this.buffer = buffer;
            this.position = position;
            this.limit = position + limit;
        }
    }
    
    public void write(final byte[] data, final int offset, final int length) {
        synchronized (this) {
            if (length < 0 || offset < 0 || length + offset > buffer.length) {
                throw new ArgumentException();
            }
            // Fast path: the new bytes fit after limit without touching the unread ones.
            if (limit + length <= buffer.length) {
                System.arraycopy(data, offset, this.buffer, limit, length);
                limit += length;
            }
            else {
                // Move unread bytes to the front, growing the buffer if they do not fit.
                if (limit - position + length <= buffer.length) {
                    System.arraycopy(this.buffer, position, this.buffer, 0, limit - position);
                }
                else {
                    final byte[] temp = this.buffer;
                    this.buffer = new byte[limit - position + length];
                    System.arraycopy(temp, position, this.buffer, 0, limit - position);
                }
                // After the move the unread bytes sit at the front: position 6, limit 10, array
                // length 12 and a 5-byte write give 4 unread bytes at 0..3, the new data at 4..8
                // and a limit of 9.
                limit = limit - position;
                this.position = 0;
                System.arraycopy(data, offset, this.buffer, limit, length);
                limit += length;
            }
        }
    }
    
    public int readByte() throws Exception {
        if (position >= limit) {
            throw new ArgumentException();
        }
        // The mask yields a value from 0 to 255; an exhausted buffer throws instead of returning a
        // sentinel.
        return buffer[position++] & 0xFF & 0xFF;
    }
    
    public int readOrMinusOne() {
        // An exhausted buffer returns -1 instead of throwing.
        return (position < limit) ? (buffer[position++] & 0xFF & 0xFF) : -1;
    }
}

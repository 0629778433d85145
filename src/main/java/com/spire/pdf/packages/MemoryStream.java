/*
 * Keeps a growable byte array that serves as both a readable and a writable stream: data lies
 * between origin and count, and a single cursor, position, is moved by reads and writes alike.
 * Writing past capacity calls grow, which reallocates and moves the data to index 0, and writing
 * or resizing past count zero-fills any gap. commitInput empties the stream but adds its size to
 * committed, so getLength keeps counting across commits. Several methods print a failed check's
 * stack trace and carry on instead of throwing.
 */
package com.spire.pdf.packages;

public class MemoryStream extends InputSource {
    private boolean exposable;
    /**
     * Start of live data in buffer; sizes, seeks and positions are measured from it, and every
     * reset returns it to 0.
     */
    private int origin;
    private int position;
    private boolean expandable;
    private byte[] buffer;
    private int capacity;
    /**
     * Index one past the last data byte, not a length; getSize is count minus origin.
     */
    private int count;
    // Length of the data discarded by earlier commitInput calls; added to the reported position.
    private long committed = 0L;
    private boolean writable;
    private boolean closed;

    public MemoryStream() {
        this(0);
    }

    public MemoryStream(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException(BarcodeMessages.decodeString(""));
        }
        buffer = new byte[capacity];
        this.origin = 0;
        this.capacity = capacity;
        this.position = 0;
        count = 0;
        this.writable = true;
        expandable = true;
        this.exposable = true;
        closed = false;
    }

    /**
     * Drops all data but keeps the buffer and its capacity; for example, writing 100 bytes,
     * calling commitInput and then writing 20 more gives getLength 120.
     */
    public void commitInput() {
        committed += getSize();
        this.origin = 0;
        this.position = 0;
        count = 0;
    }

    @Override
    public void close() {
        closed = true;
    }

    /**
     * Returns a new array holding exactly the bytes from origin to count, whatever the cursor; it
     * is empty when there is no data.
     */
    public byte[] toByteArray() {
        byte[] result = new byte[count - this.origin];
        if (count > this.origin) {
            System.arraycopy(buffer, this.origin, result, 0, count - this.origin);
        }
        return result;
    }

    /**
     * Reallocates to exactly the given size, moving data to index 0 and shifting position and
     * count by origin; a size below count is refused, and 0 drops the buffer entirely.
     */
    public void setCapacity(int capacity) {
        checkOpen();
        if (capacity == this.capacity) {
            return;
        }
        if (!this.expandable) {
            throw new PdfException(BarcodeMessages.decodeString(""));
        }
        if (capacity < count) {
            throw new PdfException(BarcodeMessages.decodeString(""));
        }
        if (capacity > 0) {
            byte[] newBuffer = new byte[capacity];
            if (this.buffer != null) {
                System.arraycopy(this.buffer, this.origin, newBuffer, 0, count - this.origin);
            }
            this.buffer = newBuffer;
            this.position -= this.origin;
            count -= this.origin;
            this.origin = 0;
        } else {
            this.buffer = null;
            this.position = 0;
            count = 0;
            this.origin = 0;
        }
        this.capacity = capacity;
    }

    /**
     * Measures capacity from origin, not the unread bytes between position and count.
     */
    public int getRemaining() {
        checkOpen();
        return this.capacity - this.origin;
    }

    @Override
    public boolean canWrite() {
        return writable && (!closed);
    }

    /**
     * Counts data from origin to count and ignores committed and the cursor; on a closed stream
     * the check's trace is only printed.
     */
    @Override
    public long getSize() {
        try {
            checkOpen();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count - this.origin;
    }

    /**
     * Mode 0 seeks from origin, 1 from the cursor and 2 from count, and the new absolute index is
     * returned. Targets before origin and offsets above Integer.MAX_VALUE throw, but targets past
     * count are allowed; for example, count 10 and readFrom(-3, 2) set position 7.
     */
    @Override
    public long readFrom(long power, int seekOrigin) {
        checkOpen();
        if (power > 2147483647L) {
            throw new PdfException(BarcodeMessages.decodeString(""));
        }
        if (seekOrigin == 0) {
            if (power < 0) {
                throw new PdfException(BarcodeMessages.decodeString(""));
            }
            try {
                this.position = this.origin + (int) power;
            } catch (OverflowException2 e) {
                throw new PdfException(BarcodeMessages.decodeString(""));
            }
        } else if (seekOrigin == 1) {
            if (this.position + power < this.origin) {
                throw new PdfException(BarcodeMessages.decodeString(""));
            }
            try {
                this.position += (int) power;
            } catch (OverflowException2 e2) {
                throw new PdfException(BarcodeMessages.decodeString(""));
            }
        } else if (seekOrigin == 2) {
            if (count + power < this.origin) {
                throw new PdfException(BarcodeMessages.decodeString(""));
            }
            try {
                this.position = count + (int) power;
            } catch (OverflowException2 e3) {
                throw new PdfException(BarcodeMessages.decodeString(""));
            }
        } else {
            throw new IllegalArgumentException(BarcodeMessages.decodeString(""));
        }
        return this.position;
    }

    /**
     * Copies at most length bytes and returns how many were copied; for example, count 10,
     * position 8 and length 5 copy 2. At or past the end it returns 0, not -1.
     */
    @Override
    public int read(byte[] buffer, int offset, int length) {
        try {
            checkOpen();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int capacity = count - this.position;
        if (capacity > length) {
            capacity = length;
        }
        if (capacity <= 0) {
            return 0;
        }
        System.arraycopy(this.buffer, this.position, buffer, offset, capacity);
        this.position += capacity;
        return capacity;
    }

    /**
     * Sends all data from origin to count to the target, whatever the cursor, and leaves position
     * unchanged.
     */
    public void writeTo(InputSource inputSource) {
        checkOpen();
        if (inputSource == null) {
            throw new PdfException("");
        }
        inputSource.write(this.buffer, this.origin, count - this.origin);
    }

    /**
     * Returns the backing array itself, not a copy: its length is the capacity, only origin to
     * count hold data, and a later grow replaces it.
     */
    public byte[] getBuffer() {
        if (!this.exposable) {
            throw new PdfException(BarcodeMessages.decodeString(""));
        }
        return this.buffer;
    }

    /**
     * Returns the byte as 0 to 255, or -1 once position reaches count; on a closed stream it
     * prints the error and returns 0.
     */
    @Override
    public int readByte() {
        if (closed) {
            try {
                throw new PdfException(BarcodeMessages.decodeString(""));
            } catch (PdfException ex) {
                ex.printStackTrace();
                return 0;
            }
        } else if (this.position < count) {
            byte[] buf = this.buffer;
            int index = this.position;
            this.position = index + 1;
            int value = buf[index] & 255;
            return value;
        } else {
            return -1;
        }
    }

    @Override
    public boolean isOpen() {
        return !closed;
    }

    @Override
    public void flush() {
    }

    @Override
    public boolean canRead() {
        return !closed;
    }

    /**
     * Sets the data end to origin plus value. Growth within capacity zero-fills the new bytes,
     * while growth past it goes through grow, whose new array already starts zeroed. Shrinking
     * pulls the cursor back: count 10, position 9 and setOffset(5) leave both at 5.
     */
    @Override
    public void setOffset(long value) {
        if (closed || !this.writable) {
            try {
                throw new PdfException(BarcodeMessages.decodeString(""));
            } catch (PdfException ex) {
                ex.printStackTrace();
            }
        }
        if (value < 0 || value > (2147483647L - this.origin)) {
            try {
                throw new PdfException(BarcodeMessages.decodeString(""));
            } catch (PdfException ex) {
                ex.printStackTrace();
            }
        }
        int num = this.origin + ((int) value);
        if (num > this.capacity) {
            try {
                grow(num);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (num > count) {
            ArrayUtils4.clearByteRange(this.buffer, count, num - count);
        }
        count = num;
        if (this.position > num) {
            this.position = num;
        }
    }

    /**
     * Places the cursor relative to origin without touching data; an out-of-range value is only
     * reported by a trace and is still applied.
     */
    @Override
    public void setPosition(long position) {
        try {
            checkOpen();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (position < 0 || position > 2147483647L) {
            try {
                throw new PdfException(BarcodeMessages.decodeString(""));
            } catch (PdfException ex) {
                ex.printStackTrace();
            }
        }
        try {
            this.position = this.origin + (int) position;
        } catch (OverflowException2 e2) {
            try {
                throw new PdfException(BarcodeMessages.decodeString(""));
            } catch (PdfException ex2) {
                ex2.printStackTrace();
            }
        }
    }

    /**
     * Adds the cursor offset to committed, so the result tracks progress across all commitInput
     * calls rather than the data size.
     */
    @Override
    public long getLength() {
        try {
            checkOpen();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return committed + this.position - this.origin;
    }

    /**
     * When the write ends past count, count moves there and any gap left by an earlier seek is
     * zeroed. For example, count 4, position 6, capacity 16 and a 3-byte write zero indices 4 and
     * 5 and leave count 9.
     */
    @Override
    public void write(byte[] buffer, int offset, int length) {
        try {
            checkWritable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int num = this.position + length;
        if (num < 0) {
            try {
                throw new PdfException(BarcodeMessages.decodeString(""));
            } catch (PdfException ex) {
                ex.printStackTrace();
            }
        }
        if (num > count) {
            if (num > this.capacity) {
                try {
                    grow(num);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else if (this.position > count) {
                ArrayUtils4.clearByteRange(this.buffer, count, this.position - count);
            }
            count = num;
        }
        System.arraycopy(buffer, offset, this.buffer, this.position, length);
        this.position = num;
    }

    /**
     * Single-byte form of write with the same growth and gap filling; a position at
     * Integer.MAX_VALUE is reported but not stopped.
     */
    @Override
    public void writeByte(byte b) {
        try {
            checkWritable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.position == 2147483647) {
            try {
                throw new PdfException(BarcodeMessages.decodeString(""));
            } catch (PdfException ex) {
                ex.printStackTrace();
            }
        }
        if (this.position >= count) {
            if (this.position >= this.capacity) {
                try {
                    grow(this.position + 1);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else if (this.position > count) {
                ArrayUtils4.clearByteRange(this.buffer, count, this.position - count);
            }
            count = this.position + 1;
        }
        byte[] buf = this.buffer;
        int index = this.position;
        this.position = index + 1;
        buf[index] = b;
    }

    private void checkOpen() {
        if (closed) {
            throw new PdfException(BarcodeMessages.decodeString(""));
        }
    }

    private void checkWritable() {
        if (closed) {
            throw new PdfException(BarcodeMessages.decodeString(""));
        }
        if (!this.writable) {
            throw new PdfException(BarcodeMessages.decodeString(""));
        }
    }

    /**
     * The new size is the largest of 256, the bytes needed from origin and twice the current span;
     * for example, capacity 300 needing 301 gives 600, and capacity 0 needing 10 gives 256. Data
     * moves to index 0 and position and count are rebased.
     */
    private void grow(int num) {
        int newCapacity = 256;
        if (!expandable) {
            throw new PdfException(BarcodeMessages.decodeString(""));
        }
        int required = num - this.origin;
        if (required >= 256) {
            newCapacity = required;
        }
        if (newCapacity < (this.capacity - this.origin) * 2) {
            newCapacity = (this.capacity - this.origin) * 2;
        }
        byte[] newBuffer = new byte[newCapacity];
        if (count > this.origin) {
            System.arraycopy(this.buffer, this.origin, newBuffer, 0, count - this.origin);
        }
        this.buffer = newBuffer;
        this.capacity = newCapacity;
        this.position -= this.origin;
        count -= this.origin;
        this.origin = 0;
    }
}

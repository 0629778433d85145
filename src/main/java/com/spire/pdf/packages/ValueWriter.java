package com.spire.pdf.packages;

/**
 * Writes bytes and big-endian values to an underlying stream, also for the callers that write
 * values through it (asynchronous operations, change events, codec fields).
 */
public class ValueWriter {
    private InputSource writer;
    private boolean flushOnClose;

    public ValueWriter(InputSource writer) {
        this(writer, true);
    }

    public ValueWriter(InputSource reader, boolean flushOnClose) {
        this.writer = reader;
        this.flushOnClose = flushOnClose;
    }

    /**
     * Decodes an obfuscated string by XOR-ing its characters with alternating keys.
     */
    public static String decodeString(Object value) {
        String encoded = (String) value;
        int length = encoded.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char c = encoded.charAt(i);
            int next = i - 1;
            chars[i] = (char) (c ^ 0x55);
            if (next < 0) {
                break;
            }
            i = next - 1;
            chars[next] = (char) (encoded.charAt(next) ^ 8);
        }
        return new String(chars);
    }

    public void writeBytes(byte[] b) throws Exception {
        writer.write(b, 0, b.length);
    }

    public boolean isAtEnd() throws Exception{
        return this.getPosition() > (this.getSize() - 1L);
    }

    public void flushIfRequested() throws Exception{
        if (flushOnClose) {
            writer.close();
        }
    }

    public void writeShort(int v) throws Exception {
        writer.writeByte((byte) ((v & 0xffff) >> 8));
        writer.writeByte((byte) (v & 0xffff));
    }

    public void writeByte(byte b) throws Exception {
        writer.writeByte(b);
    }

    public void writeOctet(byte v) throws Exception {
        this.writer.writeByte(v);
    }

    public long getSize() throws Exception{
        return writer.getSize();
    }

    public void writeLong(long v) throws Exception{
        writer.readFrom(v,0);
    }

    public void writeUnsignedShort(int v) throws Exception{
        writer.writeByte((byte) ((v & 0xffff) >> 8));
        writer.writeByte((byte) (v & 0xffff));
    }

    public void writeIntBytes(int count, int v) throws Exception {
        for (int i = count--; i > 0; i = count--)
            writer.writeByte((byte) (v >> ((i - 1) * 8)));
    }

    public long getPosition() throws Exception{
        return writer.getLength();
    }


    /**
     * Writes a value as its kind asks: a byte, a short, an int, a long (each big-endian), the bytes
     * of a byte array, a boolean as one byte, anything else as the UTF-8 bytes of its text.
     */
    private void writeObject(Object value) throws Exception {
        if (value == null) {
            return;
        }
        if (value instanceof byte[]) {
            writeBytes((byte[]) value);
        } else if (value instanceof Byte) {
            writeByte(((Byte) value).byteValue());
        } else if (value instanceof Short) {
            writeShort(((Short) value).intValue());
        } else if (value instanceof Integer) {
            writeIntBytes(4, ((Integer) value).intValue());
        } else if (value instanceof Long) {
            long v = ((Long) value).longValue();
            writeIntBytes(4, (int) (v >>> 32));
            writeIntBytes(4, (int) v);
        } else if (value instanceof Boolean) {
            writeByte((byte) (((Boolean) value).booleanValue() ? 1 : 0));
        } else {
            writeBytes(value.toString().getBytes("UTF-8"));
        }
    }

    /**
     * Writes the state of an asynchronous operation with the writer, then hands the outcome (the
     * error where the write failed) to the sink with the sink's user state.
     */
    public static void writeValue(ValueWriter writer, Object state, ResultSink sink) {
        Throwable error = null;
        try {
            writer.writeObject(state);
        } catch (Exception e) {
            error = e;
        }
        if (sink != null) {
            sink.deliver(new DeferredResult(error, false, ResultSink.handlersOf(sink)));
        }
    }

    /** Writes a value that a change event hands on. */
    public static void write(ValueWriter writer, Object value, Context4 context) {
        try {
            writer.writeObject(value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes a codec field: its tag (the field's index) as a short, then its value as the field's
     * type gives it (an integer field as an int), little-endian where asked; flushes the stream
     * after it where asked. A field that is only counted writes its value count before the value.
     */
    public void writeField(FieldDescriptor descriptor, Object value, String name, FieldValueType type,
            boolean littleEndian, boolean flush, boolean counted) {
        try {
            writeShort(descriptor.getFieldIndex());
            if (counted) {
                writeIntBytes(4, value instanceof Object[] ? ((Object[]) value).length : 1);
            }
            Object[] values = value instanceof Object[] ? (Object[]) value : new Object[] {value};
            for (int i = 0; i < values.length; i++) {
                Object item = values[i];
                if (type == FieldValueType.INTEGER && item instanceof Number) {
                    int v = ((Number) item).intValue();
                    if (littleEndian) {
                        v = Integer.reverseBytes(v);
                    }
                    writeIntBytes(4, v);
                } else {
                    writeObject(item);
                }
            }
            if (flush) {
                writer.flush();
            }
        } catch (Exception e) {
            throw new IllegalStateException(name, e);
        }
    }
}

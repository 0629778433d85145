/*
 * Holds a type tag and a value, where tag 0 with a String is the only supported pair. It
 * serialises as a short tag followed by the string's UTF-8 bytes. read and write mirror each
 * other, and each rejects unknown tags and empty strings with CodedIoException.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.LinkedListNode;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TypedValue {
    public short type;
    public Object value;

    public TypedValue(final short type, final Object value) {
        // isValidType throws for any tag other than 0, so this check itself fails only for tag 0
        // with a non-String value.
        if (!isValidType(type, value)) {
            throw new IllegalArgumentException(LinkedListNode.decode(""));
        }
        this.type = type;
        this.value = value;
    }
    
    public short getType() {
        return this.type;
    }
    
    public String getString() {
        // The fields are public, so the value is checked again here before the cast.
        if (!isValidType((short)0, this.value)) {
            throw new IllegalStateException(MessageDecoder.decode(""));
        }
        return (String) this.value;
    }
    
    public Object getValue() {
        return this.value;
    }
    
    public void write(final OutputStream out) throws IOException {
        // The tag is written before validation, so a rejected value still leaves its tag in the
        // stream.
        CryptoFactory.writeShort(this.type, out);
        switch (this.type) {
            case 0: {
                final byte[] stringBytes = ByteStrings.toUtf8Bytes((String)this.value);
                // An empty string gives zero bytes and is refused, matching read's refusal of
                // empty byte arrays.
                if (stringBytes.length < 1) {
                    throw new CodedIoException((short)80);
                }
                CryptoFactory.writeBytes(stringBytes, out);
                break;
            }
            default: {
                throw new CodedIoException((short)80);
            }
        }
    }
    
    public static TypedValue read(final InputStream in) throws IOException {
        final short type = CryptoFactory.readShort(in);
        switch (type) {
            case 0: {
                final byte[] stringBytes = CryptoFactory.readBytes(in);
                if (stringBytes.length < 1) {
                    throw new CodedIoException((short)50);
                }
                final String value = ByteStrings.decodeUtf8(stringBytes);
                return new TypedValue(type, value);
            }
            default: {
                throw new CodedIoException((short)50);
            }
        }
    }
    
    public static boolean isValidType(final short type, final Object value) {
        switch (type) {
            case 0: {
                return value instanceof String;
            }
            default: {
                throw new IllegalArgumentException(LinkedListNode.decode(""));
            }
        }
    }
    
}

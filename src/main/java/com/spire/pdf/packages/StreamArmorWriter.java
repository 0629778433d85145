package com.spire.pdf.packages;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;

/**
 * Writes ASCII-armoured (PEM) blocks to a character stream, the counterpart of
 * {@link ArmoredReader}: the begin line, the block's headers (each "name: value") and a blank
 * line after them, the content in base 64 in lines of 64 characters, and the end line
 * (RFC 7468; RFC 1421 for the headers).
 */
public class StreamArmorWriter extends BufferedWriter {
    private static final int LINE_LENGTH = 64;
    private static final String PREFIX_BEGIN = "-----BEGIN ";
    private static final String PREFIX_END = "-----END ";
    private static final String SUFFIX = "-----";

    public StreamArmorWriter(Writer out) {
        super(out);
    }

    /** Writes the block the object generates. */
    public void writeObject(Encodable encodable) throws IOException {
        ArmoredBlock block = encodable.generate();

        write(PREFIX_BEGIN + block.getType() + SUFFIX);
        newLine();

        if (!block.getHeaders().isEmpty()) {
            for (Iterator it = block.getHeaders().iterator(); it.hasNext();) {
                ArmoredHeader header = (ArmoredHeader) it.next();
                write(header.getName());
                write(": ");
                write(header.getValue());
                newLine();
            }
            newLine();
        }

        byte[] encoded = KeyConstants.encode(block.getContent());
        for (int offset = 0; offset < encoded.length; offset += LINE_LENGTH) {
            int end = Math.min(offset + LINE_LENGTH, encoded.length);
            for (int i = offset; i < end; i++) {
                write((char) encoded[i]);
            }
            newLine();
        }

        write(PREFIX_END + block.getType() + SUFFIX);
        newLine();
    }
}

/*
 * BufferedReader that pulls one armored block at a time: it finds a begin line, takes the block
 * type from it, then collects header lines and base64 body lines until the matching end marker and
 * returns them as an ArmoredBlock.
 */
package com.spire.pdf.packages;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class ArmoredReader extends BufferedReader {
    private static final String EMPTY = "";
    private static final String PREFIX_END = "-----END ";

    public ArmoredReader(Reader input) {
        super(input);
    }

    /**
     * The type is the text after the begin prefix up to the first '-' (char 45). Reaching end of
     * input, or a '-' at position 0 or absent, returns null.
     */
    public ArmoredBlock readArmored() throws IOException {
        String line = readLine();
        while (line != null && !line.startsWith(EMPTY)) {
            line = readLine();
        }
        if (line != null) {
            String input = line.substring(EMPTY.length());
            int index = input.indexOf(45);
            if (index > 0) {
                String type = input.substring(0, index);
                return readBlock(type);
            }
        }
        return null;
    }

    private ArmoredBlock readBlock(String type) throws IOException {
        String end = PREFIX_END + type;

        StringBuffer sb = new StringBuffer();
        List headers = new ArrayList();
        String line;
        // A line holding ':' counts as a header wherever it appears and is split at its first
        // colon. Only lines without a colon are checked for the end marker.
        while ((line = readLine()) != null) {
            if (line.indexOf(":") >= 0) {
                int index = line.indexOf(':');
                String hdr = line.substring(0, index);
                String value = line.substring(index + 1).trim();
                headers.add(new ArmoredHeader(hdr, value));
            } else {
                if (line.indexOf(end) != -1) {
                    break;
                }
                sb.append(line.trim());
            }
        }
        // A null line means input ran out before "-----END " plus the type was seen.
        if (line == null) {
            throw new IOException(end + ReaderMessages.decodeString(EMPTY));
        }

        byte[] block = Base64Codec2.decode(sb.toString());
        return new ArmoredBlock(type, headers, block);
    }
}

/*
 * Reads one encoded object from the given InputStream in the constructor and keeps it as a
 * ResourceHolder3 in a public field. Read failures, and objects that are not an ASN1StreamParser,
 * become StreamException with the cause attached. close closes the original stream, and the static
 * decode and eQ helpers work on strings.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public class PdfStreamReader {

    public InputStream stream;
    public ResourceHolder3 document;

    public PdfStreamReader(InputStream stream) throws StreamException {
        this.stream = stream;
        try {
            // The cast of the object read here is what raises ClassCastException for other object
            // types.
            ObjectStreamReader reader = new ObjectStreamReader(stream);
            document = new ResourceHolder3(
                    (ASN1StreamParser) reader.readObject());
        } catch (IOException e) {
            throw new StreamException(
                    VersionWrapper.decodeString(""), e);
        } catch (ClassCastException e) {
            throw new StreamException(
                    CastMessages.decodeString(""),
                    e);
        }
    }

    /**
     * Decodes an obfuscated string.
     * @param encodedString The string to decode.
     * @return The string.
     */
    public static String decode(Object encodedString) {
        String nameString = (String) encodedString;

        int length = nameString.length();
        char[] original = new char[length];
        int i = length - 1;
        int n = 0;
        int key1 = 0x51;
        int key2 = 0x25;
        // Uses the same back-to-front alternating XOR as GroupValue.decode, with its own key pair;
        // the last character always takes key2.
        while (i >= 0) {
            n = nameString.charAt(i);
            original[i--] = (char) (n ^ key2);
            if (i >= 0) {
                n = nameString.charAt(i);
                original[i--] = (char) (n ^ key1);
            } else {
                break;
            }
        }

        return new String(original);
    }

    /**
     * Closes the stream that was passed to the constructor.
     */
    public void close() throws IOException {
        this.stream.close();
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String eQ(String value) {
        return value;
    }
}

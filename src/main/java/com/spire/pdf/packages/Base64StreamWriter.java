/*
 * Writes an armored text block to a BaseWriter2: a header line built from the block's type,
 * optional name/value header lines closed by a blank line, the content encoded by
 * KeyConstants.encode and broken into lines of at most 64 characters, then a footer line built
 * from the same type. encodeTo drives this order through the private writers, and estimateLength
 * predicts the character count for the same layout. alphabetLength holds the line separator's
 * length.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class Base64StreamWriter {
    private static final int CHUNK_SIZE = 64;
    private final BaseWriter2 output;
    private char[] encodedBuffer = new char[CHUNK_SIZE];
    private final int alphabetLength;

    public Base64StreamWriter(BaseWriter2 output) {
        // A null output is refused at once, so every later write can count on one being present.
        if (output == null) {
            throw new NullValueException(PdfFlagName.decode(""));
        } else {
            this.output = output;
            this.alphabetLength = (SystemEnvironment.lineSeparator.length());
        }
    }

    private void encodeBlocks(byte[] rawData) {
        byte[] encodedData = KeyConstants.encode(rawData);
        int offset = 0;

        while (offset < encodedData.length) {
            int i;
            // Copies up to 64 encoded bytes per pass; for 100 encoded bytes the first line gets 64
            // characters and the second 36, after which offset reaches 128 and the loop ends.
            for (i = 0; i != this.encodedBuffer.length && offset + i < encodedData.length; ++i) {
                this.encodedBuffer[i] = TypeUtil.toChar((encodedData[offset + i]),6);
            }

            this.output.writeChars(this.encodedBuffer, 0, i);
            this.output.newLine();
            offset += this.encodedBuffer.length;
        }

    }

    private void writeHeader(String str) {
        this.output.writeLine( StringUtils2.concatAll("", str, AffineMatrix3.decode("")) );
    }

    private void writeFooter(String encodeFormatString) {
        this.output.writeLine(StringUtils2.concatAll("", encodeFormatString, PdfFlagName.decode("")));
    }

    public BaseWriter2 getOutput() {
        return this.output;
    }

    public int estimateLength(ArmoredBlock codePoint) {
        int totalLength = (codePoint.getType().length() + 10 + this.alphabetLength) * 2 + 6 + 4;

        if (codePoint.getHeaders().size() > 0) {
            int headersLength = 0;

            StringPair pair;
            // The loop's update clause does the summing: after each pair is read it adds the value
            // length, the name length, the separator string's length and one line separator to
            // headersLength.
            for (Iterator headerIterator = codePoint.getHeaders().iterator(); headerIterator.hasNext(); headersLength = pair.getSecond().length() + pair.getFirst().length() + AffineMatrix3.decode("").length() + this.alphabetLength + headersLength) {
                pair = (StringPair) headerIterator.next();
            }

            totalLength += this.alphabetLength + headersLength;
        }

        // Encoded size is four characters per three input bytes, rounded up: 100 bytes give (100 +
        // 2) / 3 * 4 = 136, then (136 + 63) / 64 = 3 line separators are added.
        int dataLength = (codePoint.getContent().length + 2) / 3 * 4;
        totalLength += dataLength + (dataLength + CHUNK_SIZE - 1) / CHUNK_SIZE * this.alphabetLength;
        return totalLength;
    }

    public void encodeTo(PemObjectGenerator pemObject) {
        ArmoredBlock pemHeader = pemObject.generate();
        this.writeHeader(pemHeader.getType());
        if (pemHeader.getHeaders().size() > 0) {
            Iterator hdrIt = pemHeader.getHeaders().iterator();

            while (hdrIt.hasNext()) {
                StringPair hdr = (StringPair) hdrIt.next();
                this.output.write(hdr.getFirst());
                this.output.write(  PdfFlagName.decode("") );
                this.output.writeLine(hdr.getSecond());
            }

            this.output.newLine();
        }

        this.encodeBlocks(pemHeader.getContent());
        this.writeFooter(pemHeader.getType());
    }

    public static String decode(Object obj) {
        String str = (String) obj;

        char[] t = new char[str.length()];
        for (int i = t.length - 1; i >= 0; i--) {
            t[i] = (char) (str.charAt(i) ^ 46);
            i--;
            if (i < 0) {
                return new String(t);
            }
            t[i] = (char) (str.charAt(i) ^ 65);
        }
        return new String(t);
    }

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decodeString(String value) {
        return value;
    }
}

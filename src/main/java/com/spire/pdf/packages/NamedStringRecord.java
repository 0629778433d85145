/*
 * Parses a record laid out as a first string, a NUL, a flag byte, a type byte, a second string, a
 * NUL, a third string, a NUL and then a body that runs to the end of the record. The constructor
 * does all the parsing; the accessors only return the parsed fields.
 */
package com.spire.pdf.packages;

import java.io.IOException;

// Record of NUL-separated strings followed by a text body that may be compressed.
public class NamedStringRecord extends EncodedStreamBase
{
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String body;

    // Splits the record at NUL bytes and decodes the parts, decompressing the body when flagged.
    public NamedStringRecord(int blockPos, int decoderDest, int offset, byte[] record)
        throws CodecException, IOException
    {
        super(blockPos, decoderDest, offset, record);
        // For example, the bytes "id", NUL, 0, 0, "a", NUL, "b", NUL, "text" give firstValue "id",
        // no compression, secondValue "a", thirdValue "b" and body "text".
        int delimiterPos = findNul(record);
        if (delimiterPos < 0)
            throw new CodecException(Pack.decodeString(""));
        firstValue = new String(record, 0, delimiterPos, "");
        delimiterPos++;

        // If the first NUL is the last byte, this read goes past the array and throws
        // ArrayIndexOutOfBoundsException instead of CodecException.
        byte compressionFlag = record[delimiterPos];
        delimiterPos++;

        if (compressionFlag != 0 && compressionFlag != 1)
        {
            throw new CodecException(CollectionUtils.decodeString("") + compressionFlag);
        }
        boolean isCompressed = (compressionFlag == 1);

        // The type byte is always consumed, but it is only checked when the body is compressed. An
        // uncompressed record accepts any value here.
        byte type = record[delimiterPos];
        delimiterPos++;

        if (isCompressed)
        {
            if (type != 0)
                throw new CodecException(Pack.decodeString("") + type);
            if (type != 0)
                throw new CodecException(CollectionUtils.decodeString("") + type);
        }
        int delimiterPos2 = findNulFrom(record, delimiterPos);
        if (delimiterPos2 < 0)
            throw new CodecException(Pack.decodeString(""));
        secondValue = new String(record, delimiterPos, delimiterPos2 - delimiterPos, "");
        delimiterPos2++;

        int delimiterPos3 = findNulFrom(record, delimiterPos2);
        if (delimiterPos3 < 0)
            throw new CodecException(CollectionUtils.decodeString(""));
        thirdValue = new String(record, delimiterPos2, delimiterPos3 - delimiterPos2, Pack.decodeString(""));

        delimiterPos3++;

        // The body is whatever follows the third NUL. If that NUL is the last byte, the body is
        // empty.
        if (isCompressed)
        {
            int rawLen = record.length - delimiterPos3;
            byte[] compressed = new byte[rawLen];
            System.arraycopy(record, delimiterPos3, compressed, 0, rawLen);
            StreamDecoder4 pakDecoder = new StreamDecoder4();
            byte[] decompressed = pakDecoder.decode(compressed);
            body = new String(decompressed, CollectionUtils.decodeString(""));
        }
        else
        {
            body = new String(record, delimiterPos3, record.length - delimiterPos3, Pack.decodeString(""));
        }
    }

    @Override
    public String getTitle()
    {
        return body;
    }

    @Override
    public String getDescription()
    {
        return firstValue;
    }

    @Override
    public AbstractStringPair getEncodingType()
    {
        return new NamedRecord(firstValue, body, secondValue, thirdValue);
    }

    // Index of the first NUL byte in the record, or -1 when there is none.
    private static int findNul(byte[] record)
    {
        return findNulFrom(record, 0);
    }

    // Index of the first NUL byte at or after start, or -1 when there is none.
    private static int findNulFrom(byte[] record, int start)
    {
        // A start at or past the end skips the loop and gives -1.
        for (int i = start; i < record.length; i++)
        {
            if (record[i] == 0)
                return i;
        }
        return -1;
    }
}

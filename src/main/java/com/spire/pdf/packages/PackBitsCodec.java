/*
 * PackBits run-length coding. compress splits the input into literal blocks, with a header of
 * count-1, and run blocks, with a header of -(count-1) followed by one byte. Each block covers at
 * most 128 bytes. decompress reverses this until expectedLength bytes are produced. findRunEnd and
 * runLength locate repeated bytes for the compressor.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PackBitsCodec
{
    public byte[] compress(byte[] buffer) throws IOException
    {
        // The buffer starts at twice the input size; empty input gives empty output.
        FixedByteArrayOutputStream out = new FixedByteArrayOutputStream(buffer.length * 2);

        int source = 0;
        int blocks = 0;
        for (;;)
        {
            if (source >= buffer.length)
                break;

            blocks++;
            int start = source;
            // findRunEnd returns the start of the next pair of equal bytes, or -1, so source ==
            // start means a run begins right here.
            source = findRunEnd(buffer, source);

            if (source != start)
            {
                // write literal
                int to_write = source - start;
                if (source > 0)
                {
                    int len = runLength(buffer, source);
                    if (len < 3)
                    {
                        // a short run is folded into the literal if another run follows it
                        int start2 = source + len;
                        int next = findRunEnd(buffer, start2);
                        if (next != start2)
                        {
                            // When no later run exists, next is -1, and the negative source below
                            // turns the rest of the buffer into a literal.
                            to_write = next - start;
                            source = next;
                        }
                    }
                }

                if (source < 0)
                    to_write = (buffer.length - start);
                // Literals longer than 128 bytes are split; source = start resumes after the bytes
                // written.
                to_write = Math.min(to_write, 128);
                out.write((to_write - 1));
                for (int i = 0; i < to_write; i++)
                    out.write(buffer[start++]);
                source = start;
            }
            else
            {
                int run_length = runLength(buffer, source);
                run_length = Math.min(run_length, 128);

                // Five equal bytes are written as -4 and then the byte.
                out.write(-(run_length - 1));
                out.write(buffer[source]);
                source += run_length;
            }
        }

        return out.toByteArray();
    }

    public byte[] decompress(byte[] buffer, int expectedLength) throws CodecException, IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        int source = 0;
        int target = 0;
        // Stops once target reaches expectedLength; a last block that overshoots still writes all
        // of its bytes, so the output can be longer than expectedLength.
        while (target < expectedLength)
        {
            if (source >= buffer.length)
               throw new CodecException(StreamStrings.decodeString("") + source + CodecStrings.decodeString("") + target + StreamStrings.decodeString("") + expectedLength);

            byte b = buffer[source++];
            // -128 is not a valid header here and throws.
            if (b == -128)
               throw new CodecException(CodecStrings.decodeString("") + b);
         
            if (b >= 0 && b <= 127)
            {   // Literal
                int count = b + 1;
                target += count;
                for (int i = 0; i < count; i++)
                    out.write(buffer[source++]);
            }
            else if (b >= -127 && b <= -1)
            {   // Run
                byte value = buffer[source++];
                // Header -4 repeats the next byte 5 times.
                int count = -b + 1;
                target += count;
                for (int i = 0; i < count; i++)
                    out.write(value);
            }
        }

        return out.toByteArray();
    }

    /**
     * Returns the index of the first byte of the next pair of equal adjacent bytes,
     * or -1 if there is none.
     */
    private int findRunEnd(byte[] buffer, int start)
    {
        // Example: for A B B C starting at 0, it returns 1.
        if (start >= buffer.length)
            return -1;

        byte current_byte = buffer[start];
        for (int j = start + 1; j < buffer.length;)
        {
            if (buffer[j] == current_byte)
                return j - 1;
            else
            {
                current_byte = buffer[j];
                j++;
            }
        }
        return -1;
    }

    /**
     * Counts how many bytes from start equal buffer[start]; the result is at least 1.
     */
    private int runLength(byte[] buffer, int start)
    {
        byte ref = buffer[start];

        int i;
        for (i = start + 1; i < buffer.length;)
        {
            if (buffer[i] == ref)
                i++;
            else
               return i - start;
        }

        return i - start;
    }

	/**
	 * The same backward pair-wise XOR as in ArrayUtils3, but with keys 0x52 for the last character
	 * of each pair and 0x47 for the one before it.
	 */
	public static String unmask(Object masked) 
	{
        String maskedStr = (String)masked;
		char[] unmaskedChars = new char[maskedStr.length()];
        for (int i = maskedStr.length() - 1; i >= 0; i -= 2)
        {
            unmaskedChars[i] = (char)(maskedStr.charAt(i) ^ 0x52);
            if (i - 1 < 0)
                break;
            unmaskedChars[i - 1] = (char)(maskedStr.charAt(i - 1) ^ 0x47);
        }

        return new String(unmaskedChars);
	}
}

/*
 * Expands run-length encoded data held by a StreamData source into an array supplied by the
 * caller. decode clones the source's parameters. When their mode is non-zero, it reports failure
 * along with the parameters' nesting depth. Otherwise it decodes params.data into the given array
 * and reports how many bytes were written.
 */
package com.spire.pdf.packages;

public class Transformer2
{
    private StreamData source;

    public Transformer2(StreamData source)
    {
        this.source = source;
    }

    /**
     * Reads a control byte, then either copies b+1 literal bytes or repeats the next byte 1-b
     * times. It stops when the output is full or the input ends. For input {2, p, q, r, -3, x} it
     * writes p q r x x x x and returns 7. Output is cut off at dest.length instead of failing, and
     * a literal run cut short by the end of input keeps what it already copied.
     */
    private static int decodeRunLength(byte[] src, int in_ptr, byte[] dest, int out_ptr)
    {
        int out_limit = dest.length;
        int in_limit = src.length;
        int out_start = out_ptr;
        while (out_ptr < out_limit && in_ptr < in_limit)
        {
            byte b = src[in_ptr++];
            if (b >= 0 && b <= 127)
            {
                // copy (b+1) values
                int count;
                for (count = 0; count < 1 + (int)b &&
                        out_ptr < out_limit && in_ptr < in_limit; count++, out_ptr++, in_ptr++)
                {
                    dest[out_ptr] = src[in_ptr];
                }
            }
            else if (b >= -127 && b <= -1)
            {
                // repeat the next value (1-b) times
                if (in_ptr >= in_limit)
                {
                    break;
                }
                byte repeatValue = src[in_ptr++];
                for (int count = 0; count < 1 - (int)b && out_ptr < out_limit; count++)
                {
                    dest[out_ptr++] = repeatValue;
                }
            }
            else
            {
                // b == -128: skip one more input byte
                in_ptr++;
            }
        }

        return out_ptr - out_start;
    }

    public CipherOutput decode(byte[] data)
    {
        CipherOutput result = new CipherOutput();
        DecodeParams params = this.source.getParams().Clone();
        if (params.mode != 0)
        {
            result = new CipherOutput();
            result.success = false;
            result.nestingDepth = params.nestingDepth;
        }
        else
        {
            // The argument is the destination, not the source. The returned length can be less
            // than data.length when the encoded input runs out first.
            int actualLength = decodeRunLength(params.data, 0, data, 0);
            result = new CipherOutput();
            result.success = true;
            result.length = actualLength;
        }

        return result;
    }
}

/*
 * Derives output of any length from a seed: it hashes the seed followed by a 4-byte big-endian
 * counter starting at 0, and concatenates the digests, in the manner of MGF1. setParameters must
 * supply the seed through MaskSeedParameters before generateBytes is called, or key.length throws
 * NullPointerException.
 */
package com.spire.pdf.packages;

public class KdfGenerator
        implements KeyDerivationFunction
{
    private HashDigest source;
    private byte[] key;
    private int digestSize;

    public KdfGenerator(
            HashDigest source)
    {
        this.source = source;
        this.digestSize = source.getDigestSize();
    }

    private void writeInt(int i,
            byte[] mask)
    {
        mask[0] = (byte) (i >>> 24);
        mask[1] = (byte) (i >>> 16);
        mask[2] = (byte) (i >>> 8);
        mask[3] = (byte) (i);
    }

    public HashDigest getSource()
    {
        return source;
    }

    @Override
    public void setParameters(
            DerivationParameters parameters)
    {
        if (!(parameters instanceof MaskSeedParameters))
        {
            throw new IllegalArgumentException(CipherSpec2.xorText(""));
        }

        MaskSeedParameters p = (MaskSeedParameters)parameters;
        key = p.getSeed();
    }

    @Override
    public int generateBytes(
            byte[] out,
            int outOff,
            int len)
            throws DataLengthException, IllegalArgumentException
    {
        // Rejects a request whose end, outOff + len, lies past the end of out.
        if ((out.length - len) < outOff)
        {
            throw new DataLengthException(OutputLengthMessages.decode(""));
        }

        int counterStart = 0;
        byte[] digestBuf = new byte[digestSize];
        byte[] c = new byte[4];

        // The counter restarts at 0 on every call, so the same seed and length always give the
        // same bytes.
        source.reset();

        int outPtr = 0;

        // Full blocks are written only when len exceeds one digest; any remainder takes the
        // leading bytes of one more block. With a 20-byte digest and len 45, counters 0 and 1 fill
        // 40 bytes and counter 2 gives the last 5. With len 20 the loop is skipped and counter 0
        // fills all 20.
        if (len > digestSize)
        {
            do
            {
                writeInt(counterStart++, c);

                source.update(key, 0, key.length);
                source.update(c, 0, c.length);

                source.doFinal(digestBuf, 0);

                System.arraycopy(digestBuf, 0, out, outOff + outPtr, digestSize);

                outPtr += digestSize;
            }
            while (counterStart < (len / digestSize));
        }

        if (outPtr < len)
        {
            writeInt(counterStart++, c);

            source.update(key, 0, key.length);
            source.update(c, 0, c.length);

            source.doFinal(digestBuf, 0);

            System.arraycopy(digestBuf, 0, out, outOff + outPtr, len - outPtr);
        }

        return len;
    }
}

/*
 * Derives bytes in counter mode with a MAC as the block function. Each block is the MAC, keyed
 * with the parameters' key, over the key field's bytes, a big-endian counter and the fixed info.
 * generateBytes hands these blocks out in sequence while position counts the bytes already
 * produced. init must run first, since it sets the MAC key, the inputs, the counter width and the
 * length cap.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class CounterKdfGenerator implements Generator
{
    // 2^31 - 1
    private static final BigInteger MAX_INT_VALUE = BigInteger.valueOf(Integer.MAX_VALUE);
    private static final BigInteger TWO = BigInteger.valueOf(2);

    private final MacAlgorithm digest;
    private final int digestSize;
    private byte[] key;
    private byte[] fixedInfo;
    private byte[] block;
    private byte[] counterBytes;
    private int maxLength;
    private int position;

    public CounterKdfGenerator(MacAlgorithm digest)
    {
        this.digest = digest;
        this.digestSize = digest.getMacSize();
        this.block = new byte[digestSize];
    }

    private void generateBlock()
    {
        // Counters start at 1: with a 32-byte MAC, positions 0, 32 and 64 give counters 1, 2 and
        // 3.
        final int counter = position / digestSize + 1;

        // Cases fall through to write the counter big-endian into 1 to 4 bytes; counter 258 in two
        // bytes gives 0x01, 0x02. Any other width throws, so a bit count below 8 or above 39 fails
        // on the first block.
        switch (counterBytes.length) {
            // Fall-through is intended.
            case 4:
                counterBytes[0] = (byte) (counter >>> 24);
            case 3:
                counterBytes[counterBytes.length - 3] = (byte) (counter >>> 16);
            case 2:
                counterBytes[counterBytes.length - 2] = (byte) (counter >>> 8);
            case 1:
                counterBytes[counterBytes.length - 1] = (byte) counter;
                break;
            default:
                throw new IllegalStateException(com.spire.ms.System.Diagnostics.Process.eQ(""));
        }

        digest.update(key, 0, key.length);
        digest.update(counterBytes, 0, counterBytes.length);
        digest.update(fixedInfo, 0, fixedInfo.length);

        digest.doFinal(block, 0);
    }

    @Override
    public void init(DerivationParameters params)
    {
        if (!(params instanceof BlockCipherKey))
        {
            throw new IllegalArgumentException(DoubleByteEncoder2.decodeString(""));
        }

        final BlockCipherKey mkp = (BlockCipherKey) params;

        digest.init(new EAa(mkp.getKey()));

        this.key = mkp.getIv();
        this.fixedInfo = mkp.getSalt();

        int counterBits = mkp.getKeyBits();

        counterBytes = new byte[counterBits / 8];

        // The cap is 2^counterBits blocks of digestSize bytes; 8 counter bits with a 32-byte MAC
        // give 8192.
        final BigInteger maxSizeExcl = TWO.pow(counterBits).multiply(BigInteger.valueOf(digestSize));

        // The output length is capped at Integer.MAX_VALUE
        maxLength = maxSizeExcl.compareTo(MAX_INT_VALUE) == 1 ? Integer.MAX_VALUE : maxSizeExcl.intValue();

        position = 0;
    }

    @Override
    public int generateBytes(byte[] out, int outOff, int length)
            throws DataLengthException, IllegalArgumentException
    {
        // A negative sum means int overflow; a request reaching maxLength is rejected as well.
        if ((position + length) < 0 || (position + length) >= maxLength)
        {
            throw new DataLengthException(com.spire.ms.System.Diagnostics.Process.eQ("") + maxLength + DoubleByteEncoder2.decodeString(""));
        }

        // A fresh block is made only at a block boundary; otherwise the rest of the current block
        // is used first. With digestSize 32, position 40 and length 50, 24 bytes come from offset
        // 8 of block 2, block 3 supplies 26 more, and position ends at 90.
        if (position % digestSize == 0)
        {
            generateBlock();
        }

        int totalLength = length;
        int currentPos = position % digestSize;
        int toGenerateInBlock = Math.min(digestSize - (position % digestSize), totalLength);
        System.arraycopy(block, currentPos, out, outOff, toGenerateInBlock);

        position += toGenerateInBlock;
        totalLength -= toGenerateInBlock;
        outOff += toGenerateInBlock;

        while (totalLength > 0)
        {
            generateBlock();
            int toGenerateInBlock2 = Math.min(digestSize, totalLength);
            System.arraycopy(block, 0, out, outOff, toGenerateInBlock2);

            position += toGenerateInBlock2;
            totalLength -= toGenerateInBlock2;
            outOff += toGenerateInBlock2;
        }

        return length;
    }

    @Override
    public MacAlgorithm getDigest()
    {
        return digest;
    }
}

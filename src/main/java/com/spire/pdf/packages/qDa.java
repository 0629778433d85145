package com.spire.pdf.packages;

/**
 * The OpenPGP CFB mode of a block cipher (RFC 4880, 13.9), without an IV of its own: the
 * feedback register starts at zero, the first block of the message (the random prefix) is
 * enciphered as in plain CFB, the next one resynchronises the register after its first two bytes
 * (the check bytes that repeat the prefix's last two), and each later block is enciphered with
 * the register shifted by two bytes, so that its last two bytes come from the block before.
 */
public class qDa implements BlockCipher2
{
    private byte[] iv;

    private byte[] register;

    private byte[] registerOut;

    private BlockCipher2 inner;

    private int count;

    private int blockSize;

    private boolean encrypting;

    public qDa(BlockCipher2 cipher)
    {
        this.inner = cipher;
        this.blockSize = cipher.getBlockSize();
        this.iv = new byte[blockSize];
        this.register = new byte[blockSize];
        this.registerOut = new byte[blockSize];
    }

    @Override
    public String getAlgorithmName()
    {
        return inner.getAlgorithmName() + "/OpenPGPCFB";
    }

    @Override
    public int getBlockSize()
    {
        return inner.getBlockSize();
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff)
        throws DataLengthException, IllegalStateException
    {
        return encrypting ? encryptBlock(in, inOff, out, outOff) : decryptBlock(in, inOff, out, outOff);
    }

    @Override
    public void reset()
    {
        count = 0;
        System.arraycopy(iv, 0, register, 0, register.length);
        inner.reset();
    }

    /**
     * Sets the mode up; the cipher under it always enciphers, the mode being CFB.
     */
    @Override
    public void init(boolean forEncryption, CipherParameters2 params)
        throws IllegalArgumentException
    {
        this.encrypting = forEncryption;
        reset();
        inner.init(true, params);
    }

    private byte encryptByte(byte data, int blockOff)
    {
        return (byte) (registerOut[blockOff] ^ data);
    }

    private void checkLengths(byte[] in, int inOff, byte[] out, int outOff)
    {
        if ((inOff + blockSize) > in.length)
        {
            throw new DataLengthException("input buffer too short");
        }
        if ((outOff + blockSize) > out.length)
        {
            throw new DataLengthException("output buffer too short");
        }
    }

    private int encryptBlock(byte[] in, int inOff, byte[] out, int outOff)
    {
        checkLengths(in, inOff, out, outOff);

        if (count > blockSize)
        {
            register[blockSize - 2] = out[outOff] = encryptByte(in[inOff], blockSize - 2);
            register[blockSize - 1] = out[outOff + 1] = encryptByte(in[inOff + 1], blockSize - 1);

            inner.processBlock(register, 0, registerOut, 0);

            for (int n = 2; n < blockSize; n++)
            {
                register[n - 2] = out[outOff + n] = encryptByte(in[inOff + n], n - 2);
            }
        }
        else if (count == 0)
        {
            inner.processBlock(register, 0, registerOut, 0);

            for (int n = 0; n < blockSize; n++)
            {
                register[n] = out[outOff + n] = encryptByte(in[inOff + n], n);
            }

            count += blockSize;
        }
        else if (count == blockSize)
        {
            inner.processBlock(register, 0, registerOut, 0);

            out[outOff] = encryptByte(in[inOff], 0);
            out[outOff + 1] = encryptByte(in[inOff + 1], 1);

            // resynchronise: the register takes the last block's bytes from the third on, then the two check bytes
            System.arraycopy(register, 2, register, 0, blockSize - 2);
            System.arraycopy(out, outOff, register, blockSize - 2, 2);

            inner.processBlock(register, 0, registerOut, 0);

            for (int n = 2; n < blockSize; n++)
            {
                register[n - 2] = out[outOff + n] = encryptByte(in[inOff + n], n - 2);
            }

            count += blockSize;
        }

        return blockSize;
    }

    private int decryptBlock(byte[] in, int inOff, byte[] out, int outOff)
    {
        checkLengths(in, inOff, out, outOff);

        if (count > blockSize)
        {
            byte inVal = in[inOff];
            register[blockSize - 2] = inVal;
            out[outOff] = encryptByte(inVal, blockSize - 2);

            inVal = in[inOff + 1];
            register[blockSize - 1] = inVal;
            out[outOff + 1] = encryptByte(inVal, blockSize - 1);

            inner.processBlock(register, 0, registerOut, 0);

            for (int n = 2; n < blockSize; n++)
            {
                inVal = in[inOff + n];
                register[n - 2] = inVal;
                out[outOff + n] = encryptByte(inVal, n - 2);
            }
        }
        else if (count == 0)
        {
            inner.processBlock(register, 0, registerOut, 0);

            for (int n = 0; n < blockSize; n++)
            {
                register[n] = in[inOff + n];
                out[outOff + n] = encryptByte(in[inOff + n], n);
            }

            count += blockSize;
        }
        else if (count == blockSize)
        {
            inner.processBlock(register, 0, registerOut, 0);

            byte inVal1 = in[inOff];
            byte inVal2 = in[inOff + 1];
            out[outOff] = encryptByte(inVal1, 0);
            out[outOff + 1] = encryptByte(inVal2, 1);

            System.arraycopy(register, 2, register, 0, blockSize - 2);

            register[blockSize - 2] = inVal1;
            register[blockSize - 1] = inVal2;

            inner.processBlock(register, 0, registerOut, 0);

            for (int n = 2; n < blockSize; n++)
            {
                byte inVal = in[inOff + n];
                register[n - 2] = inVal;
                out[outOff + n] = encryptByte(inVal, n - 2);
            }

            count += blockSize;
        }

        return blockSize;
    }
}

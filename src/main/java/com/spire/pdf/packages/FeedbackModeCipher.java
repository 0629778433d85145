/*
 * Wraps a BlockCipher2 in cipher feedback mode: the inner cipher only ever encrypts the feedback
 * register, and each output byte is an input byte XORed with that keystream. The constructor's
 * flag chooses between plain CFB and an inline-IV scheme, where the stream opens with the
 * encrypted IV, two check bytes and a resync of the feedback register. init stores the IV and
 * direction, then calls reset, which must run before the first processBlock so that counter and
 * feedback start in the right state. processBlock dispatches on the flag and the direction to one
 * of four private block routines, which share feedback, cipherOut, scratch and counter.
 */
package com.spire.pdf.packages;

public class FeedbackModeCipher
    implements BlockCipher2
{
    /**
     * IV as set by init, right-aligned and zero-filled when shorter than a block; inline mode
     * writes it out encrypted, otherwise reset loads it into feedback.
     */
    private byte[] iv;

    /**
     * Register passed to the inner cipher before each block; it holds the last ciphertext block
     * or, after a resync, a window shifted by two bytes.
     */
    private byte[] feedback;

    /**
     * Keystream block: the inner cipher's output for the current feedback, read byte by byte
     * through xorKeyByte.
     */
    private byte[] cipherOut;

    private byte[] scratch;

    private int blockSize;

    private BlockCipher2 inner;

    /**
     * Set from the constructor argument; when true the IV travels inline with two check bytes and
     * reset zeroes feedback instead of loading the IV.
     */
    private boolean encrypt;

    /**
     * Direction passed to init; together with encrypt it picks the routine in processBlock.
     */
    private boolean encrypting;

    /**
     * Progress through the inline-IV prefix; 0 means the prefix is still to be written or read,
     * and ordinary blocks don't advance it.
     */
    private int counter;

    public FeedbackModeCipher(
        BlockCipher2 cipher,
        boolean padded)
    {
        this.inner = cipher;
        this.encrypt = padded;
        this.blockSize = cipher.getBlockSize();

        this.iv = new byte[blockSize];
        this.feedback = new byte[blockSize];
        this.cipherOut = new byte[blockSize];

        // scratch block for the inline-IV decryption path
        this.scratch = new byte[blockSize];
    }

    /**
     * Inline-IV route taken when init was for encryption. The first call writes 2*blockSize+2
     * bytes: the IV, then two check bytes that re-encrypt the IV's last two bytes, then the first
     * data block after a resync. Later calls are plain CFB, one block out per block in. With
     * 16-byte blocks the first call returns 34 and later calls return 16.
     */
    private int encryptStream(
        byte[]  in,
        int     inOff,
        byte[]  out,
        int     outOff)
        throws DataLengthException,
               IllegalStateException
    {
        if ((inOff + blockSize) > in.length)
        {
            throw new DataLengthException(CipherErrorText.decode(""));
        }

        // process the block
        if (counter == 0)
        {
            if ((outOff+2*blockSize+2) > out.length)
            {
                throw new DataLengthException(AbstractChunkEncoder.decodeXorString(""));
            }
            // Keystream for the IV block comes from feedback as reset left it, which in this mode
            // is all zeros.
            inner.processBlock(feedback, 0, cipherOut, 0);

            // encrypt the IV block into the output
            for(int i=0; i<blockSize; i++)
            {
                out[outOff+i] = xorKeyByte(iv[i], i);
            }

            // The encrypted IV becomes feedback; the first two bytes of the resulting keystream
            // encrypt the check bytes.
            System.arraycopy(out, outOff, this.feedback, 0, blockSize);
            inner.processBlock(this.feedback, 0, this.cipherOut, 0);

            // repeat the last two IV bytes as a check value
            out[blockSize+outOff] = xorKeyByte(iv[blockSize-2], 0);
            out[blockSize+outOff+1] = xorKeyByte(iv[blockSize-1], 1);


            // Resync: feedback is read two bytes into the output, so it holds the encrypted IV's
            // last blockSize-2 bytes followed by the two check bytes.
            System.arraycopy(out, outOff+2, this.feedback, 0, blockSize);
            inner.processBlock(this.feedback, 0, this.cipherOut, 0);

            // encrypt the first data block
            for(int i=0; i<blockSize; i++)
            {
                out[blockSize+outOff+2+i] = xorKeyByte(in[inOff+i], i);
            }

            System.arraycopy(out, blockSize+outOff+2, this.feedback, 0, blockSize);

            counter += blockSize + blockSize + 2;

            return blockSize + blockSize + 2;
        }
        else
        {
            // After the first call counter stays at 2*blockSize+2, so this test passes for every
            // later block.
            if (counter >= blockSize+2)
            {
                if ((blockSize+outOff)>out.length)
                {
                    throw new DataLengthException(CipherErrorText.decode(""));
                }

                inner.processBlock(this.feedback, 0, this.cipherOut, 0);

                for(int i=0; i<blockSize; i++)
                {
                    out[i+outOff] = xorKeyByte(in[i+inOff], i);
                }

                // The ciphertext just produced is fed back, as CFB encryption needs.
                System.arraycopy(out, outOff, this.feedback, 0, blockSize);
            }

            return blockSize;
        }
    }

    /**
     * Plain CFB step used when the inline flag is off and init was for encryption: the input is
     * XORed with the keystream and the produced block becomes the next feedback. Input and output
     * both need blockSize bytes from their offsets, otherwise DataLengthException is thrown.
     */
    private int decryptBlockFeedback(
        byte[]  in,
        int     inOff,
        byte[]  out,
        int     outOff)
        throws DataLengthException,
               IllegalStateException
    {
        if ((inOff + blockSize) > in.length)
        {
            throw new DataLengthException(AbstractChunkEncoder.decodeXorString(""));
        }

        if ((outOff + blockSize) > out.length)
        {
            throw new DataLengthException(CipherErrorText.decode(""));
        }

        // process the block
        inner.processBlock(this.feedback, 0, this.cipherOut, 0);

        for(int i=0; i<blockSize; i++)
        {
            out[i+outOff] = xorKeyByte(in[i+inOff], i);
        }

        System.arraycopy(out, outOff, this.feedback, 0, blockSize);

        return blockSize;
    }


    /**
     * Inline-IV route taken when init was not for encryption; it reads the prefix that
     * encryptStream writes. The first call takes the encrypted IV and returns 0, the second skips
     * the two check bytes and returns blockSize-2, and later calls return blockSize. Output runs
     * two bytes behind the input block boundaries, so each later call first finishes the previous
     * keystream block. With 16-byte blocks the calls return 0, 14, 16, 16 and so on.
     */
    private int encryptBlockChain(
        byte[]  in,
        int     inOff,
        byte[]  out,
        int     outOff)
        throws DataLengthException,
               IllegalStateException
    {
        if ((inOff + blockSize) > in.length)
        {
            throw new DataLengthException(AbstractChunkEncoder.decodeXorString(""));
        }

        // process the block
        if ((outOff + blockSize) > out.length)
        {
            throw new DataLengthException(CipherErrorText.decode(""));
        }
        if (counter == 0)
        {
            for(int i=0; i<blockSize; i++)
            {
                // The first block is taken as the encrypted IV and stored as feedback; no
                // plaintext is produced yet.
                this.feedback[i] = in[inOff+i];
            }

            inner.processBlock(this.feedback, 0, this.cipherOut, 0);

            counter += blockSize;

            return 0;
        }
        else if (counter == blockSize)
        {
            System.arraycopy(in, inOff, this.scratch, 0, blockSize);

            // Shift feedback left by two and append the two check bytes, rebuilding the resync
            // window that the encrypting side used.
            System.arraycopy(this.feedback, 2, this.feedback, 0, blockSize-2);

            this.feedback[blockSize-2] = this.scratch[0];
            this.feedback[blockSize-1] = this.scratch[1];

            inner.processBlock(this.feedback, 0, this.cipherOut, 0);

            for(int i=0; i<blockSize-2; i++)
            {
                // The check bytes in scratch[0..1] are skipped; plaintext starts at scratch[2].
                out[i+outOff] = xorKeyByte(this.scratch[i + 2], i);
            }

            // Only the data part of this block enters feedback; the last two slots are filled from
            // the first two bytes of the next input block.
            System.arraycopy(this.scratch, 2, this.feedback, 0, blockSize-2);

            counter += 2;
            return blockSize-2;
        }
        else
        {
            if (counter >= blockSize+2)
            {
                System.arraycopy(in, inOff, this.scratch, 0, blockSize);

                // The first two input bytes finish the previous keystream block at positions
                // blockSize-2 and blockSize-1.
                out[0+outOff] = xorKeyByte(this.scratch[0], blockSize-2);
                out[1+outOff] = xorKeyByte(this.scratch[1], blockSize-1);

                // Those two ciphertext bytes complete feedback before the next keystream block is
                // made.
                System.arraycopy(this.scratch, 0, this.feedback, blockSize-2, 2);

                inner.processBlock(this.feedback, 0, this.cipherOut, 0);

                for(int i=0; i<blockSize-2; i++)
                {
                    out[i+outOff+2] = xorKeyByte(this.scratch[i + 2], i);
                }

                System.arraycopy(this.scratch, 2, this.feedback, 0, blockSize-2);

            }

            return blockSize;
        }
    }

    /**
     * XORs one byte with keystream byte pos of the latest inner-cipher output; pos must be below
     * blockSize.
     */
    private byte xorKeyByte( byte target, int pos )
    {
        return (byte) (cipherOut[pos] ^ target);
    }



    /**
     * Plain CFB step used when the inline flag is off and init was not for encryption: the input
     * block, as ciphertext, becomes the next feedback instead of the output.
     */
    private int decryptBlockChain(
        byte[]  in,
        int     inOff,
        byte[]  out,
        int     outOff)
        throws DataLengthException,
               IllegalStateException
    {
        if ((inOff + blockSize) > in.length)
        {
            throw new DataLengthException(AbstractChunkEncoder.decodeXorString(""));
        }

        if ((outOff + blockSize) > out.length)
        {
            throw new DataLengthException(CipherErrorText.decode(""));
        }

        // process the block
        inner.processBlock(this.feedback, 0, this.cipherOut, 0);

        for(int i=0; i<blockSize; i++)
        {
            out[i+outOff] = xorKeyByte(in[i+inOff], i);
        }

        System.arraycopy(in, inOff, this.feedback, 0, blockSize);

        return blockSize;
    }

    /**
     * Restarts the stream. Counter goes back to 0 so the inline route writes or reads the IV
     * prefix again. Feedback is zeroed in inline mode, where the IV is sent encrypted, and loaded
     * with the IV otherwise. The inner cipher is then reset.
     */
    @Override
    public void reset()
    {
        this.counter = 0;

        for (int i = 0; i != feedback.length; i++)
        {
            if (encrypt)
            {
                feedback[i] = 0;
            }
            else
            {
                feedback[i] = iv[i];
            }
        }

        inner.reset();
    }

    /**
     * An IV shorter than the block is right-aligned: an 8-byte IV with 16-byte blocks fills slots
     * 8..15 and slots 0..7 become zero. A longer IV contributes only its first blockSize bytes.
     * Without ParametersWithIV the iv array keeps its previous contents. The inner cipher is
     * initialised for encryption in both directions because CFB only runs it forward.
     */
    @Override
    public void init(
        boolean             forEncryption,
        CipherParameters2 params)
        throws IllegalArgumentException
    {
        this.encrypting = forEncryption;
        if (params instanceof ParametersWithIV)
        {
            ParametersWithIV ivParam = (ParametersWithIV)params;
            byte[]      iv = ivParam.getIV();

            if (iv.length < this.iv.length)
            {
                System.arraycopy(iv, 0, this.iv, this.iv.length - iv.length, iv.length);

                for (int i = 0; i < this.iv.length - iv.length; i++)
                {
                    this.iv[i] = 0;
                }
            }
            else
            {
                System.arraycopy(iv, 0, this.iv, 0, this.iv.length);
            }

            // reset runs after the IV is stored, so feedback picks up the new IV.
            reset();

            inner.init(true, ivParam.getParameters());
        }
        else
        {
            reset();

            inner.init(true, params);
        }
    }

    /**
      * return the underlying block cipher that we are wrapping.
      *
      * @return the underlying block cipher that we are wrapping.
      */
    public BlockCipher2 getInner()
    {
        return inner;
    }

    @Override
    public int getBlockSize()
    {
        return inner.getBlockSize();
    }

    @Override
    public int processBlock(
        byte[]  in,
        int     inOff,
        byte[]  out,
        int     outOff)
        throws DataLengthException,
               IllegalStateException
    {
        // In inline mode the returned byte count differs from blockSize, so callers must use the
        // return value.
        if (encrypt)
        {
            if (encrypting)
            {
                return encryptStream(in, inOff, out, outOff);
            }
            else
            {
                return encryptBlockChain(in, inOff, out, outOff);
            }
        }
        else
        {
            if (encrypting)
            {
                return decryptBlockFeedback(in, inOff, out, outOff);
            }
            else
            {
                return decryptBlockChain(in, inOff, out, outOff);
            }
        }
    }

    @Override
    public String getAlgorithmName()
    {
        // The suffix added to the inner cipher's name depends on the inline flag.
        if (encrypt)
        {
            return inner.getAlgorithmName() + CipherErrorText.decode("");
        }
        else
        {
            return inner.getAlgorithmName() + AbstractChunkEncoder.decodeXorString("");
        }
    }
}

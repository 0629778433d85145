/*
 * Encrypts or decrypts one 8-byte block at a time with XTEA over a 128-bit key. init stores the
 * direction and builds two 32-entry tables, each entry a per-round sum plus a key word.
 * processBlock then checks that init ran and that both buffers have 8 bytes at their offsets, and
 * sends the block to encryptBlock or decryptBlock. The tables are only read after init, so blocks
 * are independent and reset has nothing to clear.
 */
package com.spire.pdf.packages;

/**
 * An XTEA engine.
 */
public class XteaEngine
    implements BlockCipher2
{
    private static  final int numRounds = 32; //number of rounds to cycle the block through

    private static  final int blockSize = 8;

    /**
     * Added once per round, with int overflow wrapping mod 2^32 as the schedule needs.
     */
    private static  final int delta = 0x9E3779B9;

    private boolean forEncryption;
    private int[] key = new int[4];
    /**
     * roundSums[i] mixes the sum before round i's delta step, and roundSumsReverse[i] mixes the
     * sum after it.
     */
    private int[] roundSums = new int[32];
    private int[] roundSumsReverse = new int[32];
    private boolean initialised = false;
    
    /**
     * initialise an XTEA cipher.
     *
     * @param forEncryption whether or not we are for encryption.
     * @param parameters the parameters required to set up the cipher.
     * @exception IllegalArgumentException if the parameters argument is
     * inappropriate.
     */
    @Override
    public void init(
        boolean             forEncryption,
        CipherParameters2  parameters)
    {
        // Any other parameter type fails here, before any state changes.
        if (!(parameters instanceof KeyParameter))
        {
            throw new IllegalArgumentException(Messages8.getMessage("")
                + parameters.getClass().getName());
        }
        
        this.forEncryption = forEncryption;
        this.initialised = true;
        
        setKey(((KeyParameter)parameters).getKey());
    }
    
    @Override
    public String getAlgorithmName()
    {
        return MessageCatalog3.getMessage("");
    }
    
    @Override
    public int getBlockSize()
    {
        return blockSize;
    }

    @Override
    public int processBlock(
        byte[]  inBytes,
        int     inOff,
        byte[]  outBytes,
        int     outOff)
    {
        if (!initialised)
        {
            throw new IllegalStateException(getAlgorithmName()+ MessageCatalog3.getMessage(""));
        }
        
        if (inOff + blockSize > inBytes.length)
        {
            throw new DataLengthException(Messages8.getMessage(""));
        }
             
        if (outOff + blockSize > outBytes.length)
        {
            throw new OutputLengthException(MessageCatalog3.getMessage(""));
        }
    
        return (forEncryption) ? encryptBlock(inBytes, inOff, outBytes, outOff)
                                  : decryptBlock(inBytes, inOff, outBytes, outOff);
    }

    @Override
    public void reset()
    {
    }

    /**
     * Re-key the cipher.
     * 
     * @param  key  the key to be used
     */
    private void setKey(
            byte[]  key)
    {
        if (key.length != 16)
        {
            throw new IllegalArgumentException(Messages8.getMessage(""));
        }

        int k = 0;

        for (int i = 0; i < 4; i++)
        {
            this.key[i] = bytesToInt(key, k);
            k += 4;
        }

        //generate the key schedule

        int sum = 0;

        // At the start, i=0 has sum 0, so roundSums[0] is key[0]; after adding delta, (sum>>>11)&3
        // is 3, so roundSumsReverse[0] is delta plus key[3].
        for (int i = 0; i < numRounds; i++)
        {

            roundSums[i] = sum + this.key[sum&3];

            sum += delta;

            roundSumsReverse[i] = sum + this.key[(sum >>> 11)&3];
        }

    } // end of method setKey


    private int encryptBlock(
        byte[]  in,
        int     inOff,
        byte[]  out,
        int     outOff)
    {

        int y = bytesToInt(in, inOff);
        int z = bytesToInt(in, inOff + 4);

        for (int i = 0, j = 0; i < numRounds; i++, j++)
        {

            // Java precedence makes this ((z<<4) ^ (z>>>5)) + z, then an XOR with the round value;
            // grouping it any other way would change the cipher.
            y += ((z << 4 ^ z >>> 5) + z ^ roundSums[i]);

            z += ((y << 4 ^ y >>> 5) + y ^ roundSumsReverse[j]);
        }

        intToBytes(y, out, outOff);

        intToBytes(z, out, outOff + 4);

        return blockSize;

    }

    private int decryptBlock(
        byte[]  in,
        int     inOff,
        byte[]  out,
        int     outOff)
    {

        // Here z holds the first word and y the second, the reverse of encryptBlock's naming, and
        // the rounds and table lookups run backward to undo each addition.
        int z = bytesToInt(in, inOff);
        int y = bytesToInt(in, inOff + 4);


        for (int i = (numRounds - 1), j = (numRounds - 1); i >= 0; i--, j--)
        {

            y -= ((z << 4 ^ z >>> 5) + z ^ roundSumsReverse[i]);

            z -= ((y << 4 ^ y >>> 5) + y ^ roundSums[j]);
        }

        intToBytes(z, out, outOff);

        intToBytes(y, out, outOff + 4);

        return blockSize;

    }


    private int bytesToInt(byte[]  in,int inOff)
    {

        // Big-endian: bytes 01 02 03 04 give 0x01020304; the first byte needs no mask because its
        // sign bits shift out past bit 31.
        return (in[inOff++] << 24)
                | ((in[inOff++] & 0xff) << 16)
                | ((in[inOff++] & 0xff) << 8)
                |  (in[inOff] & 0xff);

    }


    private void intToBytes(int num,byte[]  out,int outOff)
    {

        // Writes the high byte first, the inverse of bytesToInt.
        out[outOff++] = (byte)(num >>> 24);
        out[outOff++] = (byte)(num >>> 16);
        out[outOff++] = (byte)(num >>>  8);
        out[outOff] = (byte)num;

    }


}

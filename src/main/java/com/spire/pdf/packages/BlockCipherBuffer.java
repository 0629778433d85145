package com.spire.pdf.packages;

public class BlockCipherBuffer{

    public CipherCore cipher;

    public byte[] buffer;

    public int bufferOffset;

    public BlockCipherBuffer( CipherCore cipher, int bufSize ){

        this.cipher = cipher;

        if ( bufSize % cipher.getBlockSize() != 0 )
            throw new IllegalArgumentException(KeyWrapper.decodeString(""));

        this.buffer = new byte[bufSize];

        this.bufferOffset = 0;
    }

    public static String unscramble(Object value)
    {
        String valueStr = (String)value;
        int length = valueStr.length();
        char[] result = new char[length];

        for (int i = length - 1; i >= 0; i--)
        {
            result[i] = (char)(valueStr.charAt(i) ^ 0x18);
            i--;
            if (i < 0)
                break;
            result[i] = (char)(valueStr.charAt(i) ^ 0x75);
        }

        return new String(result);
    }


    /**
     * process the contents of the buffer through the cipher.
     *
     * @param src the bytes to process.
     * @param inOff the offset in src where the data to be processed starts.
     * @param len the amount of data to process.
     * @param dest the array the processed data goes into.
     * @param outOff the offset into dest the output goes.
     * @return the number of bytes copied to dest.
     */
    public int processBytes(
            byte[]     src,
            int       inOff,
            int       len,
            byte[]     dest,
            int       outOff)
    {
        int    resultLen = 0;

        if (len < 0)
            throw new IllegalArgumentException(StringDecoder18.decodeString(""));

        int gapLen = this.buffer.length - this.bufferOffset;
        if (len > gapLen){
            System.arraycopy(src, inOff, this.buffer, this.bufferOffset, gapLen);
            resultLen += this.cipher.processBlocks(this.buffer, 0, this.buffer.length, dest, outOff);
            this.bufferOffset = 0;
            len -= gapLen;
            inOff += gapLen;

            // whole buffers are processed straight from the source
            int blockLen = len - len % this.buffer.length;
            resultLen += this.cipher.processBlocks(src, inOff, blockLen, dest, outOff + resultLen);
            len -= blockLen;
            inOff += blockLen;
        }
        if (len != 0){
            System.arraycopy(src, inOff, this.buffer, this.bufferOffset, len);
            this.bufferOffset += len;
        }
        return resultLen;
    }

    /**
     * process a single input byte.
     */
    public int processByte(
            byte    in,
            byte[]  dest,
            int     outOff)
    {
        int resultLen = 0;

        this.buffer[this.bufferOffset++] = in;

        if (this.bufferOffset == this.buffer.length){
            resultLen = this.cipher.processBlocks(this.buffer, 0, this.buffer.length, dest, outOff);
            this.bufferOffset = 0;
        }

        return resultLen; }
}

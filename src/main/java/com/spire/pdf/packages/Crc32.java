package com.spire.pdf.packages;

/// <summary>
/// usage:
/// Crc32 res = new Crc32();
/// byte[] bytearr = new byte[] {1,2,3,4};
/// res.update(bytearr, 0, bytearr.length);
/// </summary>
public class Crc32
{

    private static final int BUFFER_SIZE = 8192;
    private long crc = 0xFFFFFFFFL;
    private boolean reflected;
    private long polynomial;
    private long[] table;

    private long totalBytes;


    public Crc32()
    {
        this(false);
    }

    /*
     * Initialize the CRC-32 engine with the given polynomial.
     */
    public Crc32(int polynomial, boolean reflection)
    {
        this.reflected = reflection;
        this.polynomial = polynomial;
        initTable();
    }

    /*
     * Initialize the CRC-32 engine with the default polynomial 0xEDB88320.
     */
    public Crc32(boolean reflection)
    {
        this(0xEDB88320, reflection);
    }

    /*
     * Reflect the bits in a 32-bit integer.
     */
    private static long reverseBits(long v) {
        long x = v;
        x = (((x & 0xaaaaaaaa) >> 1) & 0xffffffffL) | ((x & 0x55555555) << 1);
        x = (((x & 0xcccccccc) >> 2) & 0xffffffffL) | ((x & 0x33333333) << 2);
        x = (((x & 0xf0f0f0f0) >> 4) & 0xffffffffL) | ((x & 0x0f0f0f0f) << 4);
        x = (((x & 0xff000000) >> 24) & 0xffffffffL) | ((x << 24) & 0xffffffffL) | ((x & 0xff00) << 8) | ((x >> 8) & 0xff00);
        return x;
    }

    /*
     * Multiply a 32-bit bitfield 'b' by the matrix 'matrix' and return a
     * new 32-bit bitfield.  The 32 1-bit fields in 'matrix' represent the
     * rows of a 32 x 32 bit-matrix.  We multiply by selectively adding
     * each row of the matrix to the output value.
     */
    private long multiplyMatrixVector(long matrix[], long b) {
        long sum = 0;
        for (int i = 0; (b & 0xffffffffL) != 0; i++, b = (b & 0xffffffffL) >> 1) {
            if ((b & 1) == 1) {
                sum ^= matrix[i];
            }
        }
        return sum;
    }

    /*
     *  Calculate the square of the table-based operator 'table',
     *  storing the result in 'newtable'.
     */
    private void squareMatrix(long newtable[], long table[]) {
        for (int i = 0; i < 32; i++) {
            newtable[i] = multiplyMatrixVector(table, table[i]);
        }
    }

    private void initTable()
    {

        byte b = 0;
        table = new long[256];

        do
        {
            long r = b & 0xff;
            for (byte n = 8; (n & 0xff) > 0; --n)
            {
                if ((r & 1) == 1)
                {
                    r = (r & 0xffffffffL) >> 1 ^ (polynomial & 0xffffffffL);
                }
                else
                {
                    r = (r & 0xffffffffL) >> 1;
                }
            }
            if (reflected)
            {
                table[reverseByte(b) & 0xff] = reverseBits(r);
            }
            else
            {
                table[b & 0xff] = r;
            }
        } while (0 != ++b);

    }

    /// <summary>
    /// Resets the CRC-32 engine. 
    /// </summary>
    public void reset()
    {

        // set all the bits in crc register
        crc = 0xFFFFFFFFL;

    }

    /// <summary>
    /// The Update method feeds bytes into the CRC-32.
    /// </summary>

    /// <param name="buffer">
    /// byte[] of buffer to be processed 
    /// </param>
    /// <param name="offset">
    /// offset index to start at 
    /// </param>
    /// <param name="count">
    /// length of bytes to be done 
    /// </param>
    public void update(byte[] buffer, int offset, int count)
    {
        if (buffer == null)
        {
            throw new RuntimeException(ValueHolder5.decodeText(""));
        }

        for (int i = 0; i < count; i++)
        {
            byte b = buffer[offset + i];
            long idx;
            long temp;
            if (reflected)
            {
                idx = (crc & 0xffffffffL) >> 24 ^ (b & 0xff);

                temp = (crc << 8) & 0xffffffffL;

                crc = (table[(int)(idx)] & 0xffffffffL) ^ temp;
            }
            else
            {
                idx = (crc & 0xffffffffL) & 255 ^ (b & 0xff);

                temp = (crc & 0xffffffffL) >> 8;

                crc = (table[(int)(idx)] & 0xffffffffL) ^ temp;
            }
        }
        totalBytes += count;
    }

    public void updateRepeated(byte b, int num)
    {

        for (int i = num; i > 0; i--)
        {
            long idx;
            long temp;

            if (reflected)
            {
                idx = (crc & 0xffffffffL) >> 24 ^ (b & 0xff);

                temp = (crc << 8) & 0xffffffffL;

                crc = (table[(int)(0xffffffffL & idx)] & 0xffffffffL) ^ temp;
            }
            else
            {
                idx = (crc & 0xffffffffL) & 255 ^ (b & 0xff);

                temp = (crc & 0xffffffffL) >> 8;

                crc = (table[(int)(0xffffffffL & idx)] & 0xffffffffL) ^ temp;
            }
        }
    }

    /*
     * Combine the CRC of two data streams together, just as though
     * the second stream followed the first stream.  The lengths of
     * the two original streams must be known in advance.
     */
    public void combine(int crc2, int len2)
    {
        long[] even = new long[32];    /* even-power-of-two zeros operator */
        long[] odd = new long[32];    /* odd-power-of-two zeros operator */
        long len = len2;

        /* degenerate case */
        if (len == 0)
        {
            return;
        }

        /* put operator for one zero bit in odd */
        long crc1 = (0xffffffffffffffffL ^ (crc & 0xffffffffL));
        long crcVal = (long)crc2 & 0xffffffffL;

        odd[0] = polynomial;    /* CRC-32 polynomial */
        long row = 1;
        for (int i = 1; i < 32; i++)
        {
            odd[i] = row;
            row <<= 1;
        }

        /* put operator for two zero bits in even */
        squareMatrix(even, odd);

        /* put operator for four zero bits in odd */
        squareMatrix(odd, even);

        /*
         * Apply len2 zeros to crc1 (first square will put the
         * operator for one zero byte, eight zero bits, in even)
         */
        do
        {
            /* apply zeros operator for this bit in len2 */
            squareMatrix(even, odd);
            if ((len & 1) == 1)
            {
                crc1 = multiplyMatrixVector(even, crc1);
            }
            len = (len & 0xffffffffL) >> 1;
            if ((len & 0xffffffffL) == 0)
            {
                break;
            }

            /* another iteration of the loop with odd and even swapped */
            squareMatrix(odd, even);
            if ((len & 1) == 1)
            {
                crc1 = multiplyMatrixVector(odd, crc1);
            }
            len = (len & 0xffffffffL) >> 1;
        } while ((len & 0xffffffffL) != 0);

        /* return combined crc */
        crc1 ^= crcVal;
        crc1 &= 0xffffffffL;
        crc = 0xffffffffffffffffL ^ crc1;
    }


    // returns the CRC32 of the stream passed in
    // convenience method 
    public int computeChecksum(InputSource p)
    {
        return computeChecksumTee(p, null);
    }

    /// <summary>
    /// Computes the checksum of the inputstream given to the method
    /// using the CRC-32 algorithm.  It also writes out to the output
    /// stream given.
    /// </summary>
    /// <param name="p">
    /// inputstream to read from
    /// </param>
    /// <param name="o">
    /// outputstream to write to
    /// </param>
    /// <returns> 
    /// 4 byte checksum 
    /// </returns>
    public int computeChecksumTee(InputSource p, InputSource o)
    {
        if (p == null)
        {
            throw new RuntimeException(DocumentElementBase.xorText(""));
        }

        byte[] buffer = new byte[BUFFER_SIZE];
        int numRead = 0;

        totalBytes = 0;

        numRead = p.read(buffer, 0, BUFFER_SIZE);
        if (o != null)
        {
            o.write(buffer, 0, numRead);
        }
        totalBytes += numRead;
        while (numRead > 0)
        {
            update(buffer, 0, numRead);
            numRead = p.read(buffer, 0, BUFFER_SIZE);
            if (o != null)
            {
                o.write(buffer, 0, numRead);
            }
            totalBytes += numRead;
        }
        return (int)~((crc & 0xffffffffL));
    }

    // goes through one byte of the stream at a time
    // and updates the passed in crc
    public int updateCrc(long crc, byte b) {
        // compute the index of the lookup				
        // xor the crc with the byte
        long idx = ((crc & 0xffffffffL) ^ (b & 0xff)) & 0xff;
        long temp = (crc & 0xffffffffL) >> 8;
        temp = (table[(int)(idx)] & 0xffffffffL) ^ temp;
        return (int)(temp & 0xffffffffL);
    }

    /// <summary>
    /// Returns the total number of bytes read in
    /// </summary>
    /// <returns> 
    ///     Total number of bytes able to be read
    /// </returns>
    public long getBytesRead()
    {
        return totalBytes;
    }

    // overload for UpdateCRC method
    public int updateWith(int crc, byte b)
    {
        return updateCrc(crc, b);
    }

    // feeds a single byte into the crc register
    public void updateByte(byte b)
    {
        long idx;
        long temp;
        if (reflected)
        {
            idx = (crc & 0xffffffffL) >> 24 ^ (b & 0xff);

            temp = (crc << 8) & 0xffffffffL;

            crc = (table[(int)(idx)] & 0xffffffffL) ^ temp;
        }
        else
        {
            idx = (crc & 0xffffffffL) & 255 ^ (b & 0xff);

            temp = (crc & 0xffffffffL) >> 8;

            crc = (table[(int)(idx)] & 0xffffffffL) ^ temp;
        }
    }

    // returns the 4 byte checksum
    public int getValue()
    {
        return (int)(~(crc & 0xffffffffL));
    }


    /*
     * Reverse the bits in a byte.
     */
    private static byte reverseByte(byte b) {
        long i = (b & 0xff) * 131586L;
        return (byte)(((((i << 2) & 0xffffffffL) & ((17055760L << 1) & 0xffffffffL)) + ((i & 0xffffffffL) & (0x1044010L & 0xffffffffL))) * 16781313L >> 24);
    }


    public static String decodeString(Object str) {
        char[] temCharArr = ((String) str).toCharArray();
        char[] charArr = new char[temCharArr.length];

        for (int i = charArr.length - 1; i >= 0; i--) {
            charArr[i] = (char) (temCharArr[i] ^ 0x38);
            if (--i < 0) {
                break;
            }
            charArr[i] = (char) (temCharArr[i] ^ 0x46);
        }
        return new String(charArr);
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decode(String value) {
        return value;
    }
}

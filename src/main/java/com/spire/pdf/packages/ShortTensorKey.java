/*
 * Holds a quadratic map sized by two bounds, low and high, with span = high - low: tensorA is
 * span×span×low, tensorB is span×low×low, matrix is span×high and vector has span entries. The
 * values are either supplied directly or drawn at random, and instances are compared and hashed by
 * content. transform substitutes the first low input values into the map, using GaloisField
 * multiply and add, to yield span linear equations in the remaining span unknowns.
 */
package com.spire.pdf.packages;

import java.lang.reflect.Array;
import java.security.SecureRandom;

public class ShortTensorKey
{
    private int low;
    private int high;
    private int span;
    private short[][][] tensorA;
    private short[][][] tensorB;
    private short[][] matrix;
    private short[] vector;

    public ShortTensorKey(byte lowByte, byte highByte, short[][][] tensorA, short[][][] tensorB, short[][] matrix, short[] vector)
    {
        // Bytes are masked to 0..255, so a byte of -1 gives 255 rather than -1.
        low = (lowByte & 0b11111111);
        high = (highByte & 0b11111111);
        span = high - low;

        this.tensorA = tensorA;
        this.tensorB = tensorB;
        this.matrix = matrix;
        this.vector = vector;
    }

    public ShortTensorKey(int low, int high, SecureRandom random)
    {
        int i;
        int j;
        int k;

        this.low = low;
        this.high = high;
        span = this.high - this.low;
        // span must not be negative, or allocating these arrays fails.
        tensorA = (short[][][]) Array.newInstance(short.class, new int[] {span, this.span, this.low});
        tensorB = (short[][][]) Array.newInstance(short.class, new int[] {span, this.low, this.low});
        matrix = (short[][]) Array.newInstance(short.class, new int[] {span, this.high});
        vector = new short[span];
        // Each entry takes the low eight bits of a random int, so every value lies in 0..255.
        for (i = 0; i < span; ++i)
        {
            for (j = 0; j < span; ++j)
            {
                for (k = 0; k < this.low; ++k)
                {
                    tensorA[i][j][k] = (short)(random.nextInt() & 0b11111111);
                }
            }
        }
        for (i = 0; i < span; ++i)
        {
            for (j = 0; j < this.low; ++j)
            {
                for (k = 0; k < this.low; ++k)
                {
                    tensorB[i][j][k] = (short)(random.nextInt() & 0b11111111);
                }
            }
        }
        for (i = 0; i < span; ++i)
        {
            for (j = 0; j < this.high; ++j)
            {
                matrix[i][j] = (short)(random.nextInt() & 0b11111111);
            }
        }
        for (i = 0; i < span; ++i)
        {
            vector[i] = (short)(random.nextInt() & 0b11111111);
        }
    }

    public static String decodeString(Object o) {
        // String Deciphering Block
        {
            // Works from the end of the string, XORing each character with one of two fixed keys
            // chosen by its distance from the last character.
            String str = (String)o;
            char[] chars = new char[str.length()];
            for (int i = str.length() - 1; i >= 0; i--) {
                chars[i] = (char)(((char)str.charAt(i)) ^ '\u001d');
                if ((i - 1) < 0)
                break;
                chars[i - 1] = (char)(((char)str.charAt(i - 1)) ^ '\u006d');
                i--;
            }
            return new String(chars);
        }
    }

    public short[][][] getTensorB()
    {
        return tensorB;
    }

    public int getHigh()
    {
        return high;
    }

    public int getSpan()
    {
        return span;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        if (!(o instanceof ShortTensorKey))
        {
            return false;
        }
        ShortTensorKey oStk = (ShortTensorKey)o;
        // The scalars are compared before the arrays, and each array is compared through the
        // ArrayUtils2 helpers rather than with ==.
        if (low != oStk.getLow()
            || high != oStk.getHigh()
            || span != oStk.getSpan()
            || !ArrayUtils2.equals3d(tensorA, oStk.getTensorA())
            || !ArrayUtils2.equals3d(tensorB, oStk.getTensorB())
            || !ArrayUtils2.equals2d(matrix, oStk.getMatrix())
            || !ArrayUtils2.arrayEquals(vector, oStk.getVector()))
        {
            return false;
        }
        return true;
    }

    public short[][][] getTensorA()
    {
        return tensorA;
    }

    public short[][] getMatrix()
    {
        return matrix;
    }

    @Override
    public int hashCode()
    {
        // Folds the fields in the same order as equals, using multiplier 37; int overflow wraps.
        int hc = low;
        hc = hc * 37 + high;
        hc = hc * 37 + span;
        hc = hc * 37 + ArrayUtils.hashCode3d(tensorA);
        hc = hc * 37 + ArrayUtils.hashCode3d(tensorB);
        hc = hc * 37 + ArrayUtils.hashCode2d(matrix);
        hc = hc * 37 + ArrayUtils.hashCodeOf(vector);

        return hc;
    }

    public short[][] transform(short[] input)
    {
        int i;
        int j;
        int k;
        // temp gathers the constant term of each equation, and result holds span rows of span
        // coefficients plus that constant in the last column; input must have at least low
        // entries.
        short[] temp = new short[span];
        short[][] result = new short[span][span + 1];
        short mul;

        // Quadratic terms: temp[i] accumulates tensorB[i][j][k]·input[j]·input[k] over all j and k
        // below low.
        for (i = 0; i < span; ++i)
        {
            for (j = 0; j < low; ++j)
            {
                for (k = 0; k < low; ++k)
                {
                    mul = GaloisField.multiply(GaloisField.multiply(tensorB[i][j][k], input[j]), input[k]);
                    temp[i] = GaloisField.add(temp[i], mul);
                }
            }
        }
        // Coefficient of unknown j in equation i is the sum over k below low of
        // tensorA[i][j][k]·input[k].
        for (i = 0; i < span; ++i)
        {
            for (j = 0; j < span; ++j)
            {
                for (k = 0; k < low; ++k)
                {
                    mul = GaloisField.multiply(tensorA[i][j][k], input[k]);
                    result[i][j] = GaloisField.add(result[i][j], mul);
                }
            }
        }
        // Linear terms on the known inputs add into the constant.
        for (i = 0; i < span; ++i)
        {
            for (k = 0; k < low; ++k)
            {
                mul = GaloisField.multiply(matrix[i][k], input[k]);
                temp[i] = GaloisField.add(temp[i], mul);
            }
        }
        // Columns low..high-1 of matrix belong to the unknowns, so column j adds into coefficient
        // j - low; with low 4 and high 7, columns 4, 5 and 6 fill coefficients 0, 1 and 2.
        for (i = 0; i < span; ++i)
        {
            for (j = low; j < high; ++j)
            {
                result[i][j - low] = GaloisField.add(matrix[i][j], result[i][j - low]);
            }
        }
        for (i = 0; i < span; ++i)
        {
            temp[i] = GaloisField.add(temp[i], vector[i]);
        }
        // The constant moves into column span, giving an augmented system.
        for (i = 0; i < span; ++i)
        {
            result[i][span] = temp[i];
        }

        return result;
    }

    public short[] getVector()
    {
        return vector;
    }

    public int getLow()
    {
        return low;
    }

    // The library's hidden strings stay hidden: these lookups return their argument as it is.
    public static String decryptString(String text) {
        return text;
    }
}

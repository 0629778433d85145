/*
 * Static helpers that widen signed bytes into unsigned 0–255 values held in short or int arrays,
 * in one-, two- and three-dimensional forms. They also narrow those values back by keeping the low
 * 8 bits. The equality helpers compare short arrays element by element, with equals3d calling
 * equals2d and equals2d calling arrayEquals. The multi-dimensional converters size every row from
 * the first row, so they expect rectangular input. decryptString applies a per-character XOR
 * walking backwards over a string.
 */
package com.spire.pdf.packages;

public class ArrayUtils2
{

    public static boolean arrayEquals(short a[], short b[])
    {
        // Different lengths give false at once. Otherwise every pair is checked with no early
        // exit; for example, {1,2} against {1,3} ends false.
        boolean b2 = (a.length == b.length);

        if (b2)
            for (int z = a.length - 1; z >= 0; z--)
                b2 &= a[z] == b[z];

        return b2;
    }

    public static short[][] byte2dToShort2d(byte[][] a0)
    {
        // Every row is sized from a0[0], so a shorter later row throws
        // ArrayIndexOutOfBoundsException and a longer one is cut short; an empty a0 throws on
        // a0[0].
        short[][] a=new short[a0.length][a0[0].length];
        for (int z=0; z<a0.length; z++)
            for (int z0=0; z0<a0[0].length; z0++)
                a[z][z0]=(short)(0xFF&(int)a0[z][z0]);

        return a;
    }

    public static short[] bytesToShorts(byte[] bytes)
    {
        short res[]=new short[bytes.length];
        for (int z=0; z<res.length; z++)
            res[z]=(short) (bytes[z] &255);

        return res;
    }

    public static int[] bytesToInts(byte[] bytes)
    {
        int res[]=new int[bytes.length];
        for (int z=0; z<res.length; z++)
            res[z]=bytes[z] &255;

        return res;
    }

    public static byte[] shortsToBytes(short[] shorts)
    {
        byte res[]=new byte[shorts.length];
        for (int z=0; z<res.length; z++)
            res[z]=(byte)shorts[z];

        return res;
    }


    public static boolean equals3d(short[][][] a, short[][][] b)
    {
        // A null array at any level throws NullPointerException when its length is read.
        boolean b1=(a.length==b.length);

        if (b1)
            for (int z=a.length-1; z>=0; z--)
                b1&=equals2d(a[z], b[z]);

        return b1;
    }

    public static short[][][] byte3dToShort3d(byte[][][] a0)
    {
        // This sizes every level from the first element, like byte2dToShort2d, so the input must
        // be a full rectangular block.
        short[][][] a=new short[a0.length][a0[0].length][a0[0][0].length];
        for (int z=0; z<a0.length; z++)
            for (int z0=0; z0<a0[0].length; z0++)
                for (int z1=0; z1<a0[0][0].length; z1++)
                    a[z][z0][z1]=(short) (0xFF&(int)a0[z][z0][z1]);

        return a;
    }

    public static String decryptString(Object x)
    {
        // The cast requires x to be a String; any other object throws ClassCastException.
        x = ((String) x).toString();
        int y=((String)x).length();
        char[] m= new char[y];

        // characters are XORed alternately with 5 and 92, starting from the end
        for (int c=y-1; c>=0; c--){
            m[c]=(char) (((String) x).charAt(c) ^ 5);
            // Each pass handles two characters. For an odd length such as 3, the first pass covers
            // indices 2 and 1, and index 0 is handled alone before the break.
            c--;
            if (c<0)
                break;
            m[c]=(char) (((String) x).charAt(c) ^ 92);
        }
        return new String(m);
    }

    public static boolean equals2d(short[][] a, short[][] b)
    {
        boolean b1=(a.length==b.length);
        if (b1)
            for(int z=a.length-1; z>=0; z--)
                b1&=arrayEquals(a[z], b[z]);

        return b1;
    }

    public static byte[] intsToBytes(int[] ints)
    {
        byte res[]=new byte[ints.length];
        // Like shortsToBytes, only the low 8 bits of each int survive; for example, 300 becomes
        // 44.
        for (int z=0; z<res.length; z++)
            res[z]=(byte)ints[z];

        return res;
    }

    public static byte[][][] short3dToByte3d(short[][][] a)
    {
        byte[][][] a0=new byte[a.length][a[0].length][a[0][0].length];
        for (int z=0; z<a.length; z++)
            for (int z0=0; z0<a[0].length; z0++)
                for (int z1=0; z1<a[0][0].length; z1++)
                    a0[z][z0][z1]=(byte) a[z][z0][z1];

        return a0;
    }

    public static byte[][] short2dToByte2d(short[][] a)
    {
        byte[][] a0=new byte[a.length][a[0].length];
        for (int z=0; z<a.length; z++)
            for (int z0=0; z0<a[0].length; z0++)
                a0[z][z0]=(byte)a[z][z0];

        return a0;
    }
}

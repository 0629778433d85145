/*
 * Static helpers: an XOR string decoder and a builder of random integer arrays.
 */
package com.spire.pdf.packages;

import java.util.Random;

public class Util
{
    // Decodes from the end, alternating the XOR keys 0x1d and 0x5a.
    public static String decodeString(Object obj) {
        char[] ch = ((String)obj).toCharArray();
        int i;
        for (i = ch.length-1; i >= 0; i--)
        {
            // For odd lengths, index 0 takes key 0x1d; e.g. length 3 gives 0x1d, 0x5a, 0x1d for
            // indices 2, 1, 0.
            ch[i]   = (char)(ch[i]   ^ 0x1d);   if (--i < 0)break;
            ch[i] = (char)(ch[i] ^ 0x5a);
        }
        return new String(ch);
    }
    
    /**
     * Each value lies in [0, max), so max must be positive; num 0 yields an empty array.
     */
    public static BitPolynomial randomIntArray(int num, int max) {
        Random rand = new Random();
        int[] intArray = new int[num];
        int i =0;
        while(i != num){
            int rnd=rand.nextInt(max);      
            intArray[i] = rnd;
            i++;
        }
        return new BitPolynomial(intArray);
    }
}

/*
 * Integer helpers: gcd and lcm of two values or of an array, floor of the base-2 logarithm, byte
 * count and minimum. The array forms fold the pairwise functions from the last two elements toward
 * the first. Rejected input raises a RuntimeException.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.DocumentStructure;

public class IntMath {
  
    /**
     * Needs at least two elements; for {12, 18, 8} it computes gcd(8, 18) = 2, then gcd(2, 12) =
     * 2.
     */
    public static int gcdOfArray(int [] x) {
        int size = x.length;

        if (size < 2) {
            String str = DocumentStructure.decode("");
            throw new RuntimeException(str);
        }
        int gcd = gcd(x[size-1], x[size-2]);
        for (int i = (size-3); i >= 0; i--) {
            if (x[i] < 0) { 
                String str = IntervalSet2.decodeString("");
                throw new RuntimeException(str);
            }
            gcd = gcd(gcd, x[i]);
        }
        return gcd;
    }

    /**
     * For {4, 6, 10} it computes lcm(10, 6) = 30, then lcm(30, 4) = 60.
     */
    public static int lcmOfArray(int [] x) {

        int size = x.length;

        if (size < 2) {
            String str = IntervalSet2.decodeString("");
            throw new RuntimeException(str);
        }
        int lcm = lcm(x[size-1], x[size-2]);
        for (int i = (size-3); i >= 0; i--) {

            if (x[i] <= 0) { 
                String str = DocumentStructure.decode("");
                throw new RuntimeException(str);
            }
            lcm = lcm(lcm, x[i]);
        }
        return lcm;

    }
   
    public static int gcd(int x, int y) {
        int x1, y1; 

        if (x < 0 || y < 0) {
            String str = IntervalSet2.decodeString("");
            throw new RuntimeException(str);
        }

        if (x > y) { 
            x1 = x;
            y1 = y;
        } else {
            x1 = y;
            y1 = x;
        }

        // A zero argument gives 0.
        if (y1 == 0) {
            return 0;
        }

        int z = y1;
        // Euclid's loop: for (18, 12), 18 % 12 = 6 and then 12 % 6 = 0, leaving 6.
        while (y1 != 0) {
            z = x1 % y1;
            x1 = y1;
            y1 = z;
        }
        return x1;
    }
  
    public static int lcm(int x, int y) {
        int x1, y1; 

        if (x <= 0 || y <= 0) {
            String str = DocumentStructure.decode("");
            throw new RuntimeException(str);
        }

        // x1 holds the smaller value, y1 the larger one
        if (x > y) { 
            x1 = y;
            y1 = x;
        } else {
            x1 = x;
            y1 = y;
        }

        int i = 1;
        int k = 1;
        // Tries multiples of the larger value for k = 1 up to the smaller value and returns the
        // first multiple the smaller value divides; for (4, 6), 6 fails and 12 succeeds.
        while (i <= x1) {
            if (y1 * k % x1 == 0) {
                return k * y1;
            }
            // Both counters advance together, so k always equals i.
            k = ++i;
        }
        String str = IntervalSet2.decodeString("");
        throw new RuntimeException(str + x + DocumentStructure.decode("") + y);
    }
       
    public static int floorLog2(int val) {

        if (val <= 0) {
            String str = IntervalSet2.decodeString("");
            throw new RuntimeException("" + val + str);
        }

        // Starting at -1 makes val = 1 return 0; for 10 the loop shifts through 10, 5, 2, 1 and
        // returns 3.
        int ret = -1;   

        while(val > 0) {
            val >>= 1;
            ret++;
        }
        return ret;
    }

    /** The number of bytes that the value takes, at least one. */
    public static int byteCount(int value) {
        int count = 1;
        // The unsigned shift lets negative values end the loop at 4 bytes; 255 gives 1 and 256
        // gives 2.
        while ((value >>>= 8) != 0) {
            count++;
        }
        return count;
    }

    public static int minInt(int a, int b) {
        return Math.min(a, b);
    }
}

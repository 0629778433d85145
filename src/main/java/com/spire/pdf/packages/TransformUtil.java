/*
 * Static helpers over a CurveSpec and FieldElement2 values. One builds a bit-packed binary matrix
 * with one column per field element. One marks the positions where an evaluated element has a zero
 * coordinate. One draws random permutations of a generator matrix until its factor can be
 * inverted, then returns that factor, the transformed matrix and the permutation.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public final class TransformUtil {

    private TransformUtil() {}

    
    public static ByteBuffer4 createParityCheckMatrix(CurveSpec code, FieldElement2 gf) {
        int k = code.getDegree();
        int n = 1 << k;
        int rows = gf.getDimension();
        // Columns are packed 32 to an int: k = 4 gives n = 16 and one word, and k = 6 gives n = 64
        // and two words.
        int words = (n + 31) >>> 5;
        int[][] result = new int[rows * k][words];

      
        int[][] conj = new int[rows][n];
        int[][] conjBins = new int[rows][n];
  
        for (int i = 0; i < n; i++)
            conj[0][i] = code.inverse(gf.getCoordinate(i));
        for (int j = 1; j < rows; j++)
            for (int i = 0; i < n; i++)
                conj[j][i] = code.multiply(conj[j - 1][i], i);

        for (int i = 0; i < rows; i++)

            for (int j = 0; j < n; j++) {
                for (int l = 0; l <= i; l++) {
                    conjBins[i][j] = code.add(conjBins[i][j], code.multiply(conj[l][j], gf.getPower(rows + l - i)));
                }
            }
        // Spread the bits of each field element over k consecutive rows, one column per element.
        for (int j = 0; j < n; j++) {
            int wordNumber = j >>> 5;
            int wordMask = 1 << (j & 31);
            for (int i = 0; i < rows; i++) {
                int data = conjBins[i][j];
                for (int l = 0; l < k; l++) {
                    if (((data >>> l) & 1) != 0) {
                        // Bit l of block i lands on row (i + 1) * k - l - 1. With k = 4 and i = 0,
                        // bit 0 goes to row 3 and bit 3 to row 0, and column j = 37 uses word 1,
                        // bit 5. Each row and column pair is hit once, so the XOR only sets bits.
                        result[(i + 1) * k - l - 1][wordNumber] ^= wordMask;
                    }
                }
            }
        }

        return new ByteBuffer4(n, result);
    }

  
    public static BitVector findErrorLocations(BitVector keyBits, CurveSpec code, FieldElement2 gf, FieldElement2[] p) {
        int n = 1 << code.getDegree();
        BitVector vals = new BitVector(n);
        // An all-zero input returns n cleared bits without any field arithmetic.
        if (!keyBits.isZero()) {
            FieldElement2 s = new FieldElement2(keyBits.toFieldElement(code));
            s = s.multiplyMod(gf);
            s = s.add(1);
            s = s.reduce(p);

            FieldElement2[] t = s.split(gf);
            FieldElement2 eval = t[0].multiply(t[0]);
            eval = eval.subtract(t[1].multiply(t[1]).scale(1));
            eval = eval.scaleBy(code.inverse(eval.getTrace()));

            for (int j = 0; j < n; j++)
                if (eval.getCoordinate(j) == 0)
                    vals.setBit(j);
        }

        return vals;
    }
  
    public static KeyPair2 generateKeyPair(ByteBuffer4 generator, SecureRandom key) {
        Permutation p;
        ByteBuffer4 s;
        ByteBuffer4 sInv;
        ByteBuffer4 m;
        for (;;) {
           
            p = new Permutation(generator.getSize(), key);
            m = (ByteBuffer4) generator.permute(p);
            s = m.getFactor();
            // An ArithmeticException from the inverse means this permutation gave a factor with no
            // inverse, so the loop draws a new permutation.
            try {
                sInv = (ByteBuffer4) s.inverse();
                break;
            } catch (ArithmeticException e) {
            }
        }

        m = (ByteBuffer4) sInv.multiply(m);
        m = m.transpose();
        return new KeyPair2(s, m, p);
    }
}

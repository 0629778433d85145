package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * Generates key pairs of the McEliece cipher with the CCA2 conversions, for the field and code
 * sizes of its parameters (m and t): a random irreducible Goppa polynomial g of degree t over
 * GF(2^m), the code of length n = 2^m whose support is every field element; the canonical
 * parity-check matrix H (column j the coefficients of 1/(x - j) modulo g); a random column
 * permutation P that brings the permuted H to systematic form [I | Q]; the public generator
 * matrix G = [Q^T | I] (a message is the last k bits of its code word); and the square-root
 * matrix modulo g that the decoder uses.
 */
public class KeyGeneratorEngine {
    /** The object identifier of the McEliece cipher with the CCA2 conversions. */
    private static final String ALGORITHM_OID = "1.3.6.1.4.1.8301.3.1.3.4.2";

    private SecureRandom random;
    private ResourceHolder parameters;

    public void setRandom(KeyGenParams params) {
        this.random = params.getRandom() != null ? params.getRandom() : new SecureRandom();
        this.parameters = (ResourceHolder) params.getParameters();
    }

    public NodePair2 generate() {
        if (parameters == null) {
            parameters = new ResourceHolder();
            random = new SecureRandom();
        }
        int m = parameters.getDegree();
        int n = parameters.getFieldSize();
        int t = parameters.getErrorCapacity();
        int fieldPolynomial = parameters.getGenerator();
        CurveSpec field = new CurveSpec(new byte[] { (byte) fieldPolynomial, (byte) (fieldPolynomial >>> 8),
                (byte) (fieldPolynomial >>> 16), (byte) (fieldPolynomial >>> 24) });

        FieldElement2 goppa = randomIrreduciblePolynomial(field, t);
        ByteBuffer4 checkMatrix = canonicalCheckMatrix(field, goppa, m, n, t);
        KeyPair2 systematic = TransformUtil.generateKeyPair(checkMatrix, random);
        // systematic.matrix is the transpose of [I | Q] (n x r); its last k rows are Q^T
        ByteBuffer4 transposed = systematic.matrix;
        int r = transposed.getSize();
        int k = n - r;
        int words = (n + 31) >>> 5;
        int[][] rows = new int[k][words];
        for (int i = 0; i < k; i++) {
            BitVector unit = new BitVector(n);
            unit.setBit(r + i);
            BitVector qRow = transposed.leftMultiply(unit);
            for (int j = 0; j < r; j++) {
                if (qRow.testBit(j) != 0) {
                    rows[i][j >>> 5] |= 1 << (j & 31);
                }
            }
            rows[i][(r + i) >>> 5] |= 1 << ((r + i) & 31);
        }
        ByteBuffer4 generator = new ByteBuffer4(n, rows);

        DataBlock publicKey = new DataBlock(ALGORITHM_OID, n, t, generator, parameters);
        EncryptionRecord privateKey = new EncryptionRecord(ALGORITHM_OID, n, k, field, goppa, systematic.permutation,
                checkMatrix, squareRootMatrix(field, goppa, t), parameters);
        return new NodePair2(publicKey, privateKey);
    }

    /** A random monic polynomial of degree t, drawn again until it is irreducible (Ben-Or's test). */
    private FieldElement2 randomIrreduciblePolynomial(CurveSpec field, int t) {
        int size = 1 << field.getDegree();
        for (;;) {
            int[] coefficients = new int[t + 1];
            coefficients[t] = 1;
            for (int i = 0; i < t; i++) {
                coefficients[i] = random.nextInt(size);
            }
            FieldElement2 g = new FieldElement2(field, coefficients);
            if (coefficients[0] != 0 && isIrreducible(field, g, t)) {
                return g;
            }
        }
    }

    private static boolean isIrreducible(CurveSpec field, FieldElement2 g, int t) {
        FieldElement2 x = new FieldElement2(field, 1);
        FieldElement2 power = x;
        for (int i = 1; i <= t / 2; i++) {
            // power = x^(q^i) modulo g, q = 2^m: m squarings of x^(q^(i-1))
            for (int s = 0; s < field.getDegree(); s++) {
                power = power.multiply(power).mod(g);
            }
            if (gcd(power.subtract(x), g).getDegree() != 0) {
                return false;
            }
        }
        return true;
    }

    private static FieldElement2 gcd(FieldElement2 a, FieldElement2 b) {
        while (b.getDegree() != -1) {
            FieldElement2 r = a.mod(b);
            a = b;
            b = r;
        }
        return a;
    }

    /**
     * The canonical parity-check matrix: t * m rows, one column a support element j, holding the
     * coefficients of 1/(x - j) modulo g bit by bit in the order {@link BitVector#toFieldElement}
     * reads a syndrome back.
     */
    private static ByteBuffer4 canonicalCheckMatrix(CurveSpec field, FieldElement2 g, int m, int n, int t) {
        int words = (n + 31) >>> 5;
        int[][] rows = new int[t * m][words];
        for (int j = 0; j < n; j++) {
            FieldElement2 inverse = new FieldElement2(field, new int[] { j, 1 }).multiplyMod(g);
            for (int i = 0; i < t; i++) {
                int c = inverse.getCoefficient(i);
                for (int b = 0; b < m; b++) {
                    if (((c >>> b) & 1) != 0) {
                        rows[(t - 1 - i) * m + (m - 1 - b)][j >>> 5] |= 1 << (j & 31);
                    }
                }
            }
        }
        return new ByteBuffer4(n, rows);
    }

    /**
     * The square-root matrix modulo g: polynomial j holds column j of the inverse of the matrix
     * whose column i is x^(2i) modulo g, so that {@link FieldElement2#reduce} gives square roots.
     */
    private static FieldElement2[] squareRootMatrix(CurveSpec field, FieldElement2 g, int t) {
        int[][] a = new int[t][t];
        for (int i = 0; i < t; i++) {
            FieldElement2 square = new FieldElement2(field, 2 * i).mod(g);
            for (int row = 0; row < t; row++) {
                a[row][i] = square.getCoefficient(row);
            }
        }
        int[][] inv = new int[t][t];
        for (int i = 0; i < t; i++) {
            inv[i][i] = 1;
        }
        for (int col = 0; col < t; col++) {
            int pivot = col;
            while (pivot < t && a[pivot][col] == 0) {
                pivot++;
            }
            if (pivot == t) {
                throw new ArithmeticException("the squaring matrix is not invertible");
            }
            int[] swap = a[col];
            a[col] = a[pivot];
            a[pivot] = swap;
            swap = inv[col];
            inv[col] = inv[pivot];
            inv[pivot] = swap;
            int scale = field.inverse(a[col][col]);
            for (int c = 0; c < t; c++) {
                a[col][c] = field.multiply(a[col][c], scale);
                inv[col][c] = field.multiply(inv[col][c], scale);
            }
            for (int r = 0; r < t; r++) {
                int factor = a[r][col];
                if (r != col && factor != 0) {
                    for (int c = 0; c < t; c++) {
                        a[r][c] = field.add(a[r][c], field.multiply(factor, a[col][c]));
                        inv[r][c] = field.add(inv[r][c], field.multiply(factor, inv[col][c]));
                    }
                }
            }
        }
        FieldElement2[] result = new FieldElement2[t];
        for (int j = 0; j < t; j++) {
            int[] column = new int[t];
            for (int i = 0; i < t; i++) {
                column[i] = inv[i][j];
            }
            result[j] = new FieldElement2(field, column);
        }
        return result;
    }
}

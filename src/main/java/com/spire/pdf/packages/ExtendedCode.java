package com.spire.pdf.packages;

import java.util.Random;
import java.util.Vector;

/**
 * The field GF(2^m) in an optimal normal basis (a Gauss period of type I or II): its elements
 * are the bit vectors over the basis {b, b^2, b^4, ..., b^(2^(m-1))}, squaring is a rotation,
 * and multiplication follows the basis' multiplication matrix. The signature is the minimal
 * polynomial of b. Elements are CodeLookup values of 32-bit words.
 */
public class ExtendedCode extends ErrorMessages8 {
    private static final int WORD_BITS = 32;

    /** The number of 32-bit words of an element. */
    private int wordCount;

    /** The number of bits used in the last word. */
    private int lastWordBits;

    /** The type of the optimal normal basis (1 or 2). */
    private int basisType;

    /**
     * For each basis index i, the (at most two) indices j whose basis elements, multiplied by
     * the first basis element b, give b^(2^i); -1 where there is none.
     */
    private int[][] multiplicationMatrix;

    public ExtendedCode(int dimension) {
        if (dimension < 3) {
            throw new IllegalArgumentException();
        }
        this.dimension = dimension;
        wordCount = (dimension + WORD_BITS - 1) / WORD_BITS;
        lastWordBits = dimension - (wordCount - 1) * WORD_BITS;
        computeType();
        multiplicationMatrix = new int[dimension][2];
        for (int i = 0; i < dimension; i++) {
            multiplicationMatrix[i][0] = -1;
            multiplicationMatrix[i][1] = -1;
        }
        computeMultiplicationMatrix();
        computeSignature();
        sources = new Vector<ErrorMessages8>();
        rowMaps = new Vector<BitVector2[]>();
    }

    public int getWordCount() {
        return wordCount;
    }

    public int getLastWordBits() {
        return lastWordBits;
    }

    public int[][] getMultiplicationMatrix() {
        return multiplicationMatrix;
    }

    /**
     * Finds the type of the optimal normal basis: type I when m + 1 is prime and 2 generates
     * the units modulo m + 1; type II when 2m + 1 is prime and 2 or -2 generates them (type II
     * is taken where both exist).
     */
    private void computeType() {
        if ((dimension & 7) == 0) {
            throw new RuntimeException();
        }
        int type = 1;
        if (!generatesUnits(dimension + 1, dimension)) {
            type = 0;
        }
        if (generatesUnits(2 * dimension + 1, dimension)) {
            type = 2;
        }
        if (type == 0) {
            throw new RuntimeException();
        }
        basisType = type;
    }

    /** Whether p is prime and the powers of 2 together with their negatives cover the units mod p. */
    private static boolean generatesUnits(int p, int dimension) {
        if (!isPrime(p)) {
            return false;
        }
        int order = orderOfTwo(p);
        return gcd((p - 1) / order, dimension) == 1;
    }

    private static boolean isPrime(int n) {
        if (n < 2) {
            return false;
        }
        for (int d = 2; d * d <= n; d++) {
            if (n % d == 0) {
                return false;
            }
        }
        return true;
    }

    /** The multiplicative order of 2 modulo the prime p. */
    private static int orderOfTwo(int p) {
        int order = 1;
        int value = 2 % p;
        while (value != 1) {
            value = (value << 1) % p;
            order++;
        }
        return order;
    }

    private static int gcd(int a, int b) {
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return a;
    }

    /**
     * Builds the multiplication matrix from the Gauss period: with p = type * m + 1, the
     * residue 2^i * u^j (u of order type modulo p) belongs to basis index i; then for each k the
     * index of k + 1 is paired with the index of p - k.
     */
    private void computeMultiplicationMatrix() {
        int p = basisType * dimension + 1;
        int[] index = new int[p];
        int u = basisType == 1 ? 1 : p - 1;
        int w = 1;
        for (int j = 0; j < basisType; j++) {
            int n = w;
            for (int i = 0; i < dimension; i++) {
                index[n] = i;
                n = (n << 1) % p;
            }
            w = u * w % p;
        }
        for (int k = 1; k < p - 1; k++) {
            addEntry(index[k + 1], index[p - k]);
        }
        if (basisType == 1) {
            int half = dimension >> 1;
            for (int k = 1; k <= half; k++) {
                addEntry(k - 1, half + k - 1);
                addEntry(half + k - 1, k - 1);
            }
        }
    }

    private void addEntry(int row, int value) {
        if (multiplicationMatrix[row][0] == -1) {
            multiplicationMatrix[row][0] = value;
        } else {
            multiplicationMatrix[row][1] = value;
        }
    }

    /**
     * The minimal polynomial of the basis element: for type I the all-ones polynomial
     * x^m + ... + x + 1; for type II f(m), where f(0) = 1, f(1) = x + 1 and
     * f(k + 1) = x f(k) + f(k - 1).
     */
    @Override
    public void computeSignature() {
        if (basisType == 1) {
            signature = new BitVector2(dimension + 1, BitVector2.ALL);
        } else {
            BitVector2 previous = new BitVector2(dimension + 1, BitVector2.ONE);
            BitVector2 current = new BitVector2(dimension + 1, BitVector2.X);
            current.addToThis(previous);
            for (int i = 1; i < dimension; i++) {
                BitVector2 next = current.shiftLeft(1);
                next.addToThis(previous);
                next.resize(dimension + 1);
                previous = current;
                current = next;
            }
            signature = current;
        }
    }

    /**
     * Registers the change of basis between this field and another one of the same degree:
     * a root u of this field's signature in the other field gives the images u^(2^i) of the
     * normal basis, and their bits are the matrix' columns.
     */
    @Override
    public void registerSource(ErrorMessages8 code) {
        if (dimension != code.dimension) {
            throw new IllegalArgumentException();
        }
        BitVector2[] basis = new BitVector2[dimension];
        for (int i = 0; i < dimension; i++) {
            basis[i] = new BitVector2(dimension);
        }
        Codeword root;
        do {
            root = code.createElement(signature);
        } while (root.isZeroValue());
        Codeword[] images = new Codeword[dimension];
        images[0] = (Codeword) root.clone();
        for (int i = 1; i < dimension; i++) {
            images[i] = images[i - 1].squareCopyFn();
        }
        for (int i = 0; i < dimension; i++) {
            for (int j = 0; j < dimension; j++) {
                if (images[i].testBit(j)) {
                    basis[dimension - j - 1].setBit(dimension - i - 1);
                }
            }
        }
        sources.addElement(code);
        rowMaps.addElement(basis);
        code.sources.addElement(this);
        code.rowMaps.addElement(reduceBasis(basis));
    }

    /** A random element of the field. */
    private CodeLookup randomElement(Random random) {
        int[] words = new int[wordCount];
        for (int i = 0; i < wordCount; i++) {
            words[i] = random.nextInt();
        }
        if (lastWordBits < WORD_BITS) {
            words[wordCount - 1] &= (1 << lastWordBits) - 1;
        }
        return new CodeLookup(this, words);
    }

    /**
     * A root in this field of the polynomial whose coefficients are the bits of the vector,
     * found by splitting it with gcds of random trace polynomials until a linear factor remains.
     */
    @Override
    public Codeword createElement(BitVector2 value) {
        Polynomial poly = new Polynomial(value, this);
        Random random = new Random();
        while (poly.degree() > 1) {
            for (;;) {
                Polynomial linear = new Polynomial(2, CodeLookup.zero(this));
                linear.setTerm(1, randomElement(random));
                Polynomial trace = new Polynomial(linear);
                for (int i = 1; i <= dimension - 1; i++) {
                    trace = trace.multiplyMod(trace, poly);
                    trace = trace.add(linear);
                }
                Polynomial factor = trace.gcd(poly);
                int factorDegree = factor.degree();
                int polyDegree = poly.degree();
                if (factorDegree == 0 || factorDegree == polyDegree) {
                    continue;
                }
                if ((factorDegree << 1) > polyDegree) {
                    poly = poly.divide(factor);
                } else {
                    poly = new Polynomial(factor);
                }
                break;
            }
        }
        return poly.getTerm(0);
    }
}

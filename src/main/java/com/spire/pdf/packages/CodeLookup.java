package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * An element of GF(2^m) in the optimal normal basis of an ExtendedCode field: the coefficients of
 * the basis elements b^(2^i), held in 32-bit words, the coefficient of b^(2^i) at bit m - 1 - i.
 * Squaring moves each coefficient to the next basis element (a rotation of the bits), one is the
 * sum of all basis elements, and products follow the field's multiplication matrix, whose row u
 * lists the indices e for which b^(2^u) * b^(2^e) holds b.
 */
public class CodeLookup extends Codeword {
    private static final int WORD_BITS = 32;

    private int[] words;

    public CodeLookup(ExtendedCode field, int[] value) {
        this.field = field;
        this.degree = field.dimension;
        this.words = new int[field.getWordCount()];
        System.arraycopy(value, 0, words, 0, Math.min(value.length, words.length));
    }

    public CodeLookup(CodeLookup other) {
        this.field = other.field;
        this.degree = other.degree;
        this.words = other.words.clone();
    }

    public static CodeLookup zero(ExtendedCode field) {
        return new CodeLookup(field, new int[field.getWordCount()]);
    }

    /** One, the sum of all basis elements: every coefficient set. */
    public static CodeLookup one(ExtendedCode field) {
        int[] value = new int[field.getWordCount()];
        for (int i = 0; i < value.length; i++) {
            value[i] = -1;
        }
        CodeLookup result = new CodeLookup(field, value);
        result.reduce();
        return result;
    }

    private ExtendedCode extendedField() {
        return (ExtendedCode) field;
    }

    /** Clears the bits above the field's degree. */
    public void reduce() {
        int lastBits = extendedField().getLastWordBits();
        if (lastBits < WORD_BITS) {
            words[words.length - 1] &= (1 << lastBits) - 1;
        }
    }

    /** The coefficient of b^(2^i). */
    private boolean coefficient(int i) {
        return testBit(degree - 1 - i);
    }

    private boolean[] coefficients() {
        boolean[] c = new boolean[degree];
        for (int i = 0; i < degree; i++) {
            c[i] = coefficient(i);
        }
        return c;
    }

    private void setCoefficients(boolean[] c) {
        for (int i = 0; i < words.length; i++) {
            words[i] = 0;
        }
        for (int i = 0; i < degree; i++) {
            if (c[i]) {
                int bit = degree - 1 - i;
                words[bit >>> 5] |= 1 << (bit & 31);
            }
        }
    }

    /** Moves each coefficient the given number of basis elements on: squaring, count times. */
    private void rotate(int count) {
        boolean[] c = coefficients();
        boolean[] r = new boolean[degree];
        for (int i = 0; i < degree; i++) {
            r[((i + count) % degree + degree) % degree] = c[i];
        }
        setCoefficients(r);
    }

    private CodeLookup checkSameField(Element other) {
        if (!(other instanceof CodeLookup) || !field.equals(((CodeLookup) other).field)) {
            throw new RuntimeException();
        }
        return (CodeLookup) other;
    }

    @Override
    public Object clone() {
        return new CodeLookup(this);
    }

    @Override
    public Codeword copy() {
        return new CodeLookup(this);
    }

    @Override
    public Element addCopy(Element addend) {
        CodeLookup result = new CodeLookup(this);
        result.addInPlace(addend);
        return result;
    }

    @Override
    public void addInPlace(Element summand) {
        CodeLookup other = checkSameField(summand);
        for (int i = 0; i < words.length; i++) {
            words[i] ^= other.words[i];
        }
    }

    @Override
    public Element multiplyCopy(Element factor) {
        CodeLookup result = new CodeLookup(this);
        result.multiplyInPlace(factor);
        return result;
    }

    /** c_s = sum over u of a_(u+s) times the sum over e in row u of b_(e+s), indices modulo m. */
    @Override
    public void multiplyInPlace(Element factor) {
        CodeLookup other = checkSameField(factor);
        boolean[] a = coefficients();
        boolean[] b = other.coefficients();
        int[][] matrix = extendedField().getMultiplicationMatrix();
        boolean[] c = new boolean[degree];
        for (int s = 0; s < degree; s++) {
            boolean sum = false;
            for (int u = 0; u < degree; u++) {
                if (!a[(u + s) % degree]) {
                    continue;
                }
                for (int k = 0; k < 2; k++) {
                    int e = matrix[u][k];
                    if (e >= 0 && b[(e + s) % degree]) {
                        sum = !sum;
                    }
                }
            }
            c[s] = sum;
        }
        setCoefficients(c);
    }

    /** a^-1 = a^(2^m - 2), the product of a^(2^i) for i from 1 to m - 1. */
    @Override
    public Element inverse() {
        if (isZeroValue()) {
            throw new ArithmeticException();
        }
        CodeLookup result = one(extendedField());
        CodeLookup power = new CodeLookup(this);
        for (int i = 1; i < degree; i++) {
            power.square();
            result.multiplyInPlace(power);
        }
        return result;
    }

    @Override
    public boolean isZeroValue() {
        for (int i = 0; i < words.length; i++) {
            if (words[i] != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isOne() {
        return equals(one(extendedField()));
    }

    @Override
    public boolean isOdd() {
        return testBit(0);
    }

    @Override
    public boolean testBit(int index) {
        if (index < 0 || index >= degree) {
            return false;
        }
        return (words[index >>> 5] & (1 << (index & 31))) != 0;
    }

    @Override
    public void square() {
        rotate(1);
    }

    @Override
    public Codeword squareCopyFn() {
        CodeLookup result = new CodeLookup(this);
        result.square();
        return result;
    }

    /** The square root in place: squaring m - 1 times. */
    @Override
    public void setToPower() {
        rotate(-1);
    }

    /** Coefficients move one place up in the bits, as a bit vector doubles: the basis' square root. */
    @Override
    public void doubleInPlace() {
        rotate(-1);
    }

    @Override
    public Codeword doubleCopy() {
        CodeLookup result = new CodeLookup(this);
        result.doubleInPlace();
        return result;
    }

    /** Coefficients move one place down in the bits: the basis' square. */
    @Override
    public void halve() {
        rotate(1);
    }

    /** In characteristic 2 every element is its own negative. */
    @Override
    public void negateInPlace() {
    }

    /**
     * A solution z of z^2 + z = this: with z_0 = 0, z_i = z_(i-1) + c_i; there is none where the
     * trace of this element is one.
     */
    @Override
    public Codeword sqrt() {
        boolean[] c = coefficients();
        boolean[] z = new boolean[degree];
        for (int i = 1; i < degree; i++) {
            z[i] = z[i - 1] ^ c[i];
        }
        if (z[degree - 1] != c[0]) {
            throw new RuntimeException();
        }
        CodeLookup result = new CodeLookup(this);
        result.setCoefficients(z);
        return result;
    }

    /** The trace, the sum of the coefficients: 1 or 0. */
    @Override
    public int legendreSymbol() {
        boolean trace = false;
        boolean[] c = coefficients();
        for (int i = 0; i < degree; i++) {
            trace ^= c[i];
        }
        return trace ? 1 : 0;
    }

    @Override
    public byte[] toBytes() {
        return new BitVector2(degree, words).toBytes();
    }

    @Override
    public BigInteger toBigInteger() {
        return new BitVector2(degree, words).toBigInteger();
    }

    @Override
    public String toRadixString(int radix) {
        return toBigInteger().toString(radix);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CodeLookup)) {
            return false;
        }
        CodeLookup other = (CodeLookup) obj;
        if (field != other.field && !field.getModulus().equals(other.field.getModulus())) {
            return false;
        }
        for (int i = 0; i < words.length; i++) {
            if (words[i] != other.words[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = field.hashCode();
        for (int i = 0; i < words.length; i++) {
            hash = hash * 31 + words[i];
        }
        return hash;
    }

    @Override
    public String toString() {
        return toRadixString(16);
    }
}

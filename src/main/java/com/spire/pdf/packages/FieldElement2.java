package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * A polynomial over the field GF(2^m) (CurveSpec): coefficients are field elements, the one at
 * index i that of x^i. Besides the ring operations it has the modular ones that Goppa-code
 * keys and their decoding use: the inverse modulo a polynomial, the square root through a
 * square-root matrix, and the split of a polynomial into a fraction modulo another.
 *
 * Its encoding writes each coefficient in as few little-endian bytes as the field's degree needs.
 */
public class FieldElement2 {

    private final CurveSpec field;
    private int[] coefficients;
    private int degree;

    /** The polynomial read from its encoding. */
    public FieldElement2(CurveSpec field, byte[] encoded) {
        this.field = field;
        int count = bytesPerCoefficient(field);
        if (encoded.length % count != 0) {
            throw new IllegalArgumentException("the encoding is not a whole number of coefficients");
        }
        coefficients = new int[encoded.length / count];
        for (int i = 0; i < coefficients.length; i++) {
            int value = 0;
            for (int j = 0; j < count; j++) {
                value |= (encoded[i * count + j] & 0xFF) << (8 * j);
            }
            if (!field.contains(value)) {
                throw new IllegalArgumentException("a coefficient is not an element of the field");
            }
            coefficients[i] = value;
        }
        computeDegree();
    }

    /** The polynomial with the given coefficients, lowest first. */
    public FieldElement2(CurveSpec field, int[] coefficients) {
        this.field = field;
        this.coefficients = trim(coefficients);
        computeDegree();
    }

    /** The monomial x^degree. */
    public FieldElement2(CurveSpec field, int degree) {
        this.field = field;
        this.coefficients = new int[degree + 1];
        this.coefficients[degree] = 1;
        this.degree = degree;
    }

    public FieldElement2(FieldElement2 other) {
        this.field = other.field;
        this.coefficients = other.coefficients.clone();
        this.degree = other.degree;
    }

    private static int bytesPerCoefficient(CurveSpec field) {
        int count = 1;
        for (int bits = 8; field.getDegree() > bits; bits += 8) {
            count++;
        }
        return count;
    }

    // reading

    /** The degree, -1 for the zero polynomial. */
    public int getDegree() {
        return degree;
    }

    public int getDimension() {
        return getDegree();
    }

    public int getSize() {
        return getDegree();
    }

    public int getCoefficient(int index) {
        return index < 0 || index > degree ? 0 : coefficients[index];
    }

    public int getPower(int index) {
        return getCoefficient(index);
    }

    /** The coefficient of the highest power, 0 for the zero polynomial. */
    public int getTrace() {
        return degree < 0 ? 0 : coefficients[degree];
    }

    /** The value of the polynomial at the field element e (Horner's rule). */
    public int getCoordinate(int e) {
        int result = 0;
        for (int i = degree; i >= 0; i--) {
            result = field.add(field.multiply(result, e), coefficients[i]);
        }
        return result;
    }

    public byte[] toBytes() {
        int count = bytesPerCoefficient(field);
        byte[] result = new byte[coefficients.length * count];
        for (int i = 0; i < coefficients.length; i++) {
            for (int j = 0; j < count; j++) {
                result[i * count + j] = (byte) (coefficients[i] >>> (8 * j));
            }
        }
        return result;
    }

    // ring operations

    public FieldElement2 subtract(FieldElement2 other) {
        return new FieldElement2(field, add(coefficients, other.coefficients));
    }

    public void addToThis(FieldElement2 other) {
        coefficients = trim(add(coefficients, other.coefficients));
        computeDegree();
    }

    /** This plus the monomial x^power. */
    public FieldElement2 add(int power) {
        int[] monomial = new int[power + 1];
        monomial[power] = 1;
        return new FieldElement2(field, add(coefficients, monomial));
    }

    public FieldElement2 multiply(FieldElement2 other) {
        return new FieldElement2(field, multiply(coefficients, other.coefficients));
    }

    /** This times the field element e. */
    public FieldElement2 multiply(int e) {
        return new FieldElement2(field, scale(coefficients, e));
    }

    public FieldElement2 scaleBy(int e) {
        return multiply(e);
    }

    public void multiplyThisBy(int e) {
        coefficients = trim(scale(coefficients, e));
        computeDegree();
    }

    /** This times x^power. */
    public FieldElement2 scale(int power) {
        int[] result = new int[coefficients.length + power];
        System.arraycopy(coefficients, 0, result, power, coefficients.length);
        return new FieldElement2(field, result);
    }

    // modular operations

    public FieldElement2 mod(FieldElement2 modulus) {
        return new FieldElement2(field, mod(coefficients, modulus.coefficients));
    }

    /** The inverse of this modulo the polynomial g. */
    public FieldElement2 multiplyMod(FieldElement2 g) {
        int[] r0 = trim(g.coefficients);
        int[] r1 = mod(coefficients, g.coefficients);
        int[] s0 = { 0 };
        int[] s1 = { 1 };
        while (degreeOf(r1) != -1) {
            int[][] q = divide(r0, r1);
            r0 = r1;
            r1 = q[1];
            int[] s2 = add(s0, mod(multiply(q[0], s1), g.coefficients));
            s0 = s1;
            s1 = s2;
        }
        if (degreeOf(r0) != 0) {
            throw new ArithmeticException("the polynomial has no inverse modulo g");
        }
        return new FieldElement2(field, scale(s0, field.inverse(r0[0])));
    }

    /**
     * The square root of this through the square-root matrix of the modulus: the matrix times
     * the coefficients, then the square root of each coefficient.
     */
    public FieldElement2 reduce(FieldElement2[] matrix) {
        int length = matrix.length;
        int[] result = new int[length];
        for (int i = 0; i < length; i++) {
            for (int j = 0; j < length && j < coefficients.length; j++) {
                result[i] = field.add(result[i], field.multiply(matrix[j].getCoefficient(i), coefficients[j]));
            }
        }
        for (int i = 0; i < length; i++) {
            result[i] = squareRoot(result[i]);
        }
        return new FieldElement2(field, result);
    }

    /**
     * Two polynomials a and b with a = b * this modulo g and deg a, deg b at most half the
     * degree of g (the extended Euclidean algorithm stopped half way).
     */
    public FieldElement2[] split(FieldElement2 g) {
        int half = g.degree >> 1;
        int[] a0 = trim(g.coefficients);
        int[] a1 = mod(coefficients, g.coefficients);
        int[] b0 = { 0 };
        int[] b1 = { 1 };
        while (degreeOf(a1) > half) {
            int[][] q = divide(a0, a1);
            a0 = a1;
            a1 = q[1];
            int[] b2 = add(b0, mod(multiply(q[0], b1), g.coefficients));
            b0 = b1;
            b1 = b2;
        }
        return new FieldElement2[] { new FieldElement2(field, a1), new FieldElement2(field, b1) };
    }

    // coefficient arithmetic

    /** The square root of a field element: a^(2^(m-1)). */
    private int squareRoot(int a) {
        for (int i = 1; i < field.getDegree(); i++) {
            a = field.multiply(a, a);
        }
        return a;
    }

    private static int degreeOf(int[] a) {
        int d = a.length - 1;
        while (d >= 0 && a[d] == 0) {
            d--;
        }
        return d;
    }

    /** Polynomials over the same field with the same coefficients are equal. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FieldElement2)) {
            return false;
        }
        FieldElement2 p = (FieldElement2) other;
        return field.equals(p.field) && Arrays.equals(trim(coefficients), trim(p.coefficients));
    }

    @Override
    public int hashCode() {
        return 31 * field.hashCode() + Arrays.hashCode(trim(coefficients));
    }

    private static int[] trim(int[] a) {
        int d = degreeOf(a);
        if (d == -1) {
            return new int[1];
        }
        int[] result = new int[d + 1];
        System.arraycopy(a, 0, result, 0, d + 1);
        return result;
    }

    private void computeDegree() {
        degree = degreeOf(coefficients);
    }

    private int[] add(int[] a, int[] b) {
        int[] result = new int[Math.max(a.length, b.length)];
        for (int i = 0; i < result.length; i++) {
            result[i] = field.add(i < a.length ? a[i] : 0, i < b.length ? b[i] : 0);
        }
        return trim(result);
    }

    private int[] scale(int[] a, int e) {
        int[] result = new int[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = field.multiply(a[i], e);
        }
        return trim(result);
    }

    private int[] multiply(int[] a, int[] b) {
        int da = degreeOf(a);
        int db = degreeOf(b);
        if (da == -1 || db == -1) {
            return new int[1];
        }
        int[] result = new int[da + db + 1];
        for (int i = 0; i <= da; i++) {
            for (int j = 0; j <= db; j++) {
                result[i + j] = field.add(result[i + j], field.multiply(a[i], b[j]));
            }
        }
        return trim(result);
    }

    /** The quotient and the remainder of a divided by b. */
    private int[][] divide(int[] a, int[] b) {
        int db = degreeOf(b);
        if (db == -1) {
            throw new ArithmeticException("division by the zero polynomial");
        }
        int headInverse = field.inverse(b[db]);
        int[] remainder = trim(a);
        int[] quotient = new int[Math.max(1, degreeOf(remainder) - db + 1)];
        int dr;
        while ((dr = degreeOf(remainder)) >= db) {
            int factor = field.multiply(remainder[dr], headInverse);
            int shift = dr - db;
            quotient[shift] = factor;
            int[] next = remainder.clone();
            for (int i = 0; i <= db; i++) {
                next[i + shift] = field.add(next[i + shift], field.multiply(b[i], factor));
            }
            remainder = trim(next);
        }
        return new int[][] { trim(quotient), remainder };
    }

    private int[] mod(int[] a, int[] b) {
        return divide(a, b)[1];
    }
}

package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * A product-form NTRU polynomial f1*f2 + f3, its three factors ternary polynomials kept as the
 * indices of their 1s and -1s ({@link TernaryVector}); it multiplies other polynomials through
 * its factors, without expanding itself. Written out as the three factors one after the other.
 */
public class ArrayEncoder implements Mapper {

    private final TernaryVector first;
    private final TernaryVector second;
    private final TernaryVector third;

    public ArrayEncoder(TernaryVector first, TernaryVector second, TernaryVector third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * A random product-form polynomial of n coefficients: the first factor with ones1 1s and as
     * many -1s, the second with ones2 1s and as many -1s, the third with ones3 1s and minus3 -1s.
     */
    public static ArrayEncoder generate(int n, int ones1, int ones2, int ones3, int minus3, SecureRandom random) {
        TernaryVector f1 = TernaryVector.generate(n, ones1, ones1, random);
        TernaryVector f2 = TernaryVector.generate(n, ones2, ones2, random);
        TernaryVector f3 = TernaryVector.generate(n, ones3, minus3, random);
        return new ArrayEncoder(f1, f2, f3);
    }

    /** Reads the three factors as {@link #encode()} writes them, with the counts of {@link #generate}. */
    public static ArrayEncoder decode(InputStream in, int n, int ones1, int ones2, int ones3, int minus3)
            throws IOException {
        TernaryVector f1 = TernaryVector.readFromStream(in, n, ones1, ones1);
        TernaryVector f2 = TernaryVector.readFromStream(in, n, ones2, ones2);
        TernaryVector f3 = TernaryVector.readFromStream(in, n, ones3, minus3);
        return new ArrayEncoder(f1, f2, f3);
    }

    /** Reads the three factors from the bytes, as {@link #decode(InputStream, int, int, int, int, int)}. */
    public static ArrayEncoder decode(byte[] data, int n, int ones1, int ones2, int ones3, int minus3)
            throws IOException {
        return decode(new ByteArrayInputStream(data), n, ones1, ones2, ones3, minus3);
    }

    /** The same as {@link #decode(InputStream, int, int, int, int, int)}. */
    public static ArrayEncoder readEncoded(InputStream in, int n, int ones1, int ones2, int ones3, int minus3)
            throws IOException {
        return decode(in, n, ones1, ones2, ones3, minus3);
    }

    /** The three factors written one after the other. */
    public byte[] encode() {
        byte[] b1 = first.toBytes();
        byte[] b2 = second.toBytes();
        byte[] b3 = third.toBytes();
        byte[] all = Arrays.copyOf(b1, b1.length + b2.length + b3.length);
        System.arraycopy(b2, 0, all, b1.length, b2.length);
        System.arraycopy(b3, 0, all, b1.length + b2.length, b3.length);
        return all;
    }

    /** The same as {@link #encode()}. */
    public byte[] toBytes() {
        return encode();
    }

    /** The product with the polynomial: f1*(f2*b) + f3*b. */
    public BitPolynomial apply(BitPolynomial b) {
        BitPolynomial c = first.add(second.add(b));
        c.addInPlace(third.add(b));
        return c;
    }

    /** The polynomial itself, f1*f2 + f3, with all its coefficients. */
    public BitPolynomial getDerived() {
        BitPolynomial p = first.add(second.toPolynomial());
        p.addInPlace(third.toPolynomial());
        return p;
    }

    @Override
    public BitPolynomial mapPoint(BitPolynomial instance) {
        return apply(instance);
    }

    @Override
    public Field2 mapValue(Field2 parameter) {
        Field2 c = first.multiply(second.multiply(parameter));
        c.combine(third.multiply(parameter));
        return c;
    }

    /** The product with the polynomial, its coefficients taken into [0, modulus). */
    @Override
    public BitPolynomial mapWithIndex(BitPolynomial instance, int modulus) {
        BitPolynomial c = apply(instance);
        c.rotate(modulus);
        return c;
    }

    @Override
    public BitPolynomial getPoint() {
        return getDerived();
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + first.hashCode();
        result = 31 * result + second.hashCode();
        result = 31 * result + third.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArrayEncoder)) {
            return false;
        }
        ArrayEncoder other = (ArrayEncoder) obj;
        return first.equals(other.first) && second.equals(other.second) && third.equals(other.third);
    }
}

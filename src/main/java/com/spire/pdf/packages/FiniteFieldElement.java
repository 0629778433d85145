/*
 * Represents an element of a binary extension field as a bit vector of length degree, taken from
 * the field's dimension. Addition is an XOR of two vectors. Multiplication and squaring work on
 * the raw bits and then call reduce, which brings the result back below degree using the field's
 * trinomial or pentanomial modulus when the field reports one, and a general remainder otherwise.
 * Inversion runs Euclid-style loops against the modulus, and repeated square-and-add loops build
 * legendreSymbol, sqrt and setToPower. Most operations change the value in place; the copy
 * variants first clone through the copy constructor.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Random;

public class FiniteFieldElement extends Codeword {

    private static final int[] EMPTY_BITS = new int[0];

    /**
     * Bit i is the coefficient of x^i, as the reduction loops assume.
     */
    private BitVector2 value;

    public FiniteFieldElement(FiniteFieldElement a) {
        this.field = a.field;
        this.degree = a.degree;
        this.value = new BitVector2(a.value);
    }

    /**
     * The input is only resized to degree here; reduce is not called.
     */
    public FiniteFieldElement(BinaryCode field, BitVector2 x) {
        this.field = field;
        this.degree = this.field.getDimension();
        this.value = new BitVector2(x);
        this.value.resize(this.degree);
    }

    public FiniteFieldElement(BinaryCode field, Random rand) {
        this.field = field;
        this.degree = this.field.getDimension();
        this.value = new BitVector2(this.degree);
        this.randomize(rand);
    }

    public FiniteFieldElement(BinaryCode field, byte[] val) {
        this.field = field;
        this.degree = field.getDimension();
        this.value = new BitVector2(this.degree, val);
        this.value.resize(this.degree);
    }

    public FiniteFieldElement(BinaryCode field, int[] ints) {
        this.field = field;
        this.degree = field.getDimension();
        this.value = new BitVector2(this.degree, ints);
        this.value.resize(field.dimension);
    }

    private void randomize(Random rand) {
        this.value.resize(this.degree);
        this.value.randomize(rand);
    }

    /**
     * Does nothing when the size already equals degree. Larger vectors are reduced: the BitVector2
     * fast routines are used only when degree minus the highest middle term exceeds 32 and the
     * size is at most twice degree, and the bit-by-bit loops handle every other case.
     */
    private void reduce() {
        if (this.value.getSize() > this.degree) {
            if( ((BinaryCode) this.field).isWeight3Found()) {
                int t;
                try {
                    t = ((BinaryCode) this.field).getWeight3Index();
                } catch (RuntimeException e) {
                    throw new RuntimeException(ShortTensorKey.decodeString(""));
                }

                if (this.degree - t > 32 && this.value.getSize() <= this.degree << 1) {
                    this.value.reduceTrinomial(this.degree, t);
                } else {
                    this.reduceBySingleTerm(t);
                }
            } else if(((BinaryCode) this.field).isWeight5Found()) {
                int[] t;
                try {
                    t = ((BinaryCode) this.field).getWeight5Indices();
                } catch (RuntimeException e) {
                    throw new RuntimeException(BufferSlice.decodeString(""));
                }

                if (this.degree - t[2] > 32 && this.value.getSize() <= this.degree << 1) {
                    this.value.reducePentanomial(this.degree, t);
                } else {
                    this.reduceByTerms(t);
                }
            } else {
                this.value = this.value.remainder(this.field.getModulus());
                this.value.resize(this.degree);
            }
        } else if (this.value.getSize() < this.degree) {
            this.value.resize(this.degree);
        }

    }

    /**
     * Reduces modulo x^degree + x^t + 1: a set bit k is cleared and bits k-(degree-t) and k-degree
     * are flipped. With degree 5 and t 2, bit 6 becomes bits 3 and 1, since x^6 = x^3 + x. The
     * top-down scan matters because flipped bits are lower and may still be at or above degree, so
     * later iterations reduce them too.
     */
    private void reduceBySingleTerm(int t) {
        int l = this.degree - t;

        for(int k = this.value.getSize() - 1; k >= this.degree; --k) {
            if (this.value.getBit(k)) {
                this.value.flipBit(k);
                this.value.flipBit(k - l);
                this.value.flipBit(k - this.degree);
            }
        }

        this.value.trim();
        this.value.resize(this.degree);
    }

    /**
     * Same scheme for x^degree + x^t[2] + x^t[1] + x^t[0] + 1, where each set top bit flips four
     * lower positions.
     */
    private void reduceByTerms(int[] t) {
        int m = this.degree - t[2];
        int l = this.degree - t[1];
        int k = this.degree - t[0];

        for(int j = this.value.getSize() - 1; j >= this.degree; --j) {
            if (this.value.getBit(j)) {
                this.value.flipBit(j);
                this.value.flipBit(j - m);
                this.value.flipBit(j - l);
                this.value.flipBit(j - k);
                this.value.flipBit(j - this.degree);
            }
        }

        this.value.trim();
        this.value.resize(this.degree);
    }

    /**
     * The multiplicative identity, built from the word 1.
     */
    public static FiniteFieldElement one(BinaryCode field) {
        BitVector2 j = new BitVector2(field.getDimension(),new int[]{1});
        return new FiniteFieldElement(field, j);
    }

    public static FiniteFieldElement random(BinaryCode field){
        BitVector2 j = new BitVector2(field.getDimension());
        return new FiniteFieldElement(field, j);
    }

    private BitVector2 copyValue() {
        return new BitVector2(this.value);
    }

    /**
     * Computes a + a^4 + a^16 + ... by squaring twice and adding this, (degree-1)/2 times; degree
     * 5 gives two rounds and a + a^4 + a^16. For odd degree this half-trace z satisfies z^2 + z =
     * a, and sqrt returns it. An even degree throws.
     */
    private FiniteFieldElement sqrtOddDegree() throws RuntimeException {
        if ((this.degree & 1) == 0) {
            throw new RuntimeException();
        } else {
            FiniteFieldElement v = new FiniteFieldElement(this);
            int i = 1;

            int k;
            for(k = 1; k <= this.degree - 1 >> 1; i = ++k) {
                v.square();
                v.square();
                v.addInPlace(this);
            }

            return v;
        }
    }

    public void squareInPlace() {this.value.squareInPlace(); this.reduce();}

    @Override
    public String toRadixString(int radix) {
        return this.value.toRadixString(radix);
    }

    /**
     * Bit k of the result is set when the value tests true against basisMatrices[degree - k - 1],
     * so the basis rows are read in reverse order.
     */
    public void reverseBits() {
        BitVector2 x = new BitVector2(this.degree);
        int i = 0;

        for(int k = 0; i < this.degree; k = ++i) {
            if (this.value.testMask(((BinaryCode) this.field).basisMatrices[this.degree - k - 1])) {
                x.setBit(k);
            }
        }

        this.value = x;
    }

    /**
     * The returned element is not equal to this one, because setToPower is applied to it first.
     */
    @Override
    public Codeword copy() {
        FiniteFieldElement c = new FiniteFieldElement(this);
        c.setToPower();
        return c;
    }

    @Override
    public boolean isZeroValue() {
        return this.value.isZero();
    }

    public FiniteFieldElement squareCopy() {
        FiniteFieldElement f = new FiniteFieldElement(this);
        f.negate();
        f.reduce();
        return f;
    }

    @Override
    public byte[] toBytes() {
        return this.value.toBytes();
    }

    @Override
    public Codeword squareCopyFn() {
        return squareCopyReduced();
    }

    @Override
    public void negateInPlace() {this.value.negateInPlace();}

    /**
     * Squares the value dimension - 1 times in place, raising it to 2^(dimension-1); in a field of
     * 2^dimension elements that power is the square root.
     */
    @Override
    public void setToPower() {
        int i = 0;
        this.value.resize((this.degree << 1) + 32);
        this.value.trim();
        int k = 0;

        while(i < this.field.getDimension() - 1) {
            i = ++k;
            this.square();
        }

    }

    /**
     * Zero has no inverse and throws. Otherwise a shift-and-XOR Euclid loop runs between the value
     * and the modulus: the shorter of z and g, shifted by the size difference, is XORed into the
     * longer, and the cofactor vectors get the same shift. When v reaches one, a holds the result.
     */
    public FiniteFieldElement invert() throws ArithmeticException {
        if (this.isZeroValue()) {
            throw new ArithmeticException();
        } else {
            BitVector2 a = new BitVector2(this.degree + 32, ShortTensorKey.decodeString(""));
            a.trim();
            BitVector2 u = new BitVector2(this.degree + 32);
            u.trim();
            BitVector2 v = this.copyValue();
            BitVector2 g = this.field.getModulus();
            v.trim();
            BitVector2 z = v;

            while (!v.isOne()) {
                z.trim();
                g.trim();
                int i = z.getSize() - g.getSize();
                BitVector2 D;
                if (i < 0) {
                    a.trim();
                    v = g;
                    g = z;
                    D = a;
                    i = -i;
                } else {
                    v = z;
                    D = u;
                    u = a;
                }

                v.xorShifted(g, i);
                u.xorShifted(D, i);
                a = u;
                u = D;
                z = v;
            }

            a.trim();
            return new FiniteFieldElement((BinaryCode) this.field, a);
        }
    }

    /**
     * Zero throws. Otherwise it walks e = dimension - 1 from the top bit index. Each round
     * multiplies v by a copy of itself squared m times and doubles m, and adds one more square and
     * a multiply by this when the mask test on e passes. A final square ends it.
     */
    public FiniteFieldElement exponentiate() throws ArithmeticException {

        if (this.isZeroValue()) {
            throw new ArithmeticException();
        }
        else {
            int e = this.field.getDimension() - 1;
            FiniteFieldElement v = new FiniteFieldElement(this);
            v.value.resize((this.degree << 1) + 32);
            v.value.trim();
            int bl = BitUtil.bitLength(e);
            int m = 1;

            for (int i = bl - 1; i >= 0; --i)
            {
                FiniteFieldElement s = new FiniteFieldElement(v);
                int k = 1;
                int l = 1;

                for (; k <= m; k = ++l) {
                    s.squareInPlace();
                }
                v.multiplyInPlace(s);

                m <<= 1;
                if ((e & EMPTY_BITS[i]) != 0)
                {
                    m++;
                    v.squareInPlace();
                    v.multiplyInPlace(this);
                }
            }
            v.squareInPlace();
            return v;
        }
    }

    /**
     * s == 1 returns a copy and s == 0 returns one. Otherwise v starts at one and is multiplied by
     * w for each set bit k of s below degree.
     */
    public FiniteFieldElement multiplyByScalar(int s) {
        FiniteFieldElement v;
        if (s == 1) {
            v = new FiniteFieldElement(this);
        } else {
            v = one((BinaryCode) this.field);
            if (s != 0) {
                FiniteFieldElement w = new FiniteFieldElement(this);
                w.value.resize((w.degree << 1) + 32);
                w.value.trim();
                int i = 0;

                for(int k = 0; i < this.degree; k = ++i) {
                    if ((1 << k & s) != 0) {
                        v.multiplyInPlace(w);
                    }

                    w.squareCopyFn();
                }
            }
        }

        return v;
    }

    /**
     * While the low bit of z is clear, z is shifted right and a is halved to match, with the
     * modulus XORed in first when a is odd so that a can be halved exactly. Once z is odd, it
     * returns a if z is one; otherwise it XORs the shorter of z and g into the longer and updates
     * the cofactors the same way.
     */
    public FiniteFieldElement gcdInverse() throws ArithmeticException {
        if (this.isZeroValue()) {
            throw new ArithmeticException();
        } else {
            BitVector2 a = new BitVector2(this.degree, BufferSlice.decodeString(""));
            BitVector2 u = new BitVector2(this.degree);
            BitVector2 v = this.copyValue();
            BitVector2 g = this.field.getModulus();
            BitVector2 z = v;

            while(true) {
                if (!v.getBit(0)) {
                    z.shiftRight();
                    if (!a.getBit(0)) {
                        a.shiftRight();
                        v = z;
                        continue;
                    }
                    a.xorWith(this.field.getModulus());
                    a.shiftRight();
                    v = z;
                    continue;
                }

                if (z.isOne()) {
                    return new FiniteFieldElement((BinaryCode) this.field, a);
                }

                z.trim();
                g.trim();
                BitVector2 t;
                if (z.getSize() < g.getSize()) {
                    v = g;
                    t = a;
                } else {
                    v = z;
                    z = g;
                    t = u;
                    u = a;
                }

                v.xorWith(z);
                u.xorWith(t);
                a = u;
                u = t;
                g = z;
                z = v;
            }
        }
    }

    @Override
    public Object clone() {
        return new FiniteFieldElement(this);
    }

    @Override
    public Element inverse() throws ArithmeticException{
        return this.gcdInverse();
    }

    /**
     * Elements from different field objects are equal when their moduli are equal and their bits
     * match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof FiniteFieldElement) {
            FiniteFieldElement e = (FiniteFieldElement) obj;
            return this.field == e.field || this.field.getModulus().equals(e.field.getModulus()) ? this.value.equals(e.value) : false;
        } else {
            return false;
        }
    }

    public void negate() {
        this.value.negate();
        this.reduce();
    }

    @Override
    public int hashCode() {
        return this.field.hashCode() + this.value.hashCode();
    }

    @Override
    public void halve() {
        this.value.halve();
    }

    @Override
    public boolean isOdd() {
        return this.value.getBit(0);
    }

    @Override
    public BigInteger toBigInteger() {
        return this.value.toBigInteger();
    }

    @Override
    public Element addCopy(Element addend) throws RuntimeException {
        FiniteFieldElement e = new FiniteFieldElement(this);
        e.addInPlace(addend);
        return e;
    }

    /**
     * The summand must be a FiniteFieldElement of an equal field, or RuntimeException is thrown.
     * XOR of two degree-length vectors stays below degree, so reduce is not called.
     */
    @Override
    public void addInPlace(Element summand) throws RuntimeException {
        if (!(summand instanceof FiniteFieldElement)) {
            throw new RuntimeException();
        } else if (!this.field.equals(((FiniteFieldElement) summand).field)) {
            throw new RuntimeException();
        } else {
            this.value.xorWith(((FiniteFieldElement) summand).value);
        }
    }

    @Override
    public boolean isOne() {
        return this.value.isOne();
    }

    /**
     * Applies the same type and field checks as addInPlace. An equal argument takes the squaring
     * path; any other argument is multiplied and then reduced.
     */
    @Override
    public void multiplyInPlace(Element val) throws RuntimeException {
        if (!(val instanceof FiniteFieldElement)) {
            throw new RuntimeException();
        } else if (!this.field.equals(((FiniteFieldElement) val).field)) {
            throw new RuntimeException();
        } else {
            if (this.equals(val)) {
                this.square();
            } else {
                this.value = this.value.multiply(((FiniteFieldElement)val).value);
                this.reduce();
            }
        }
    }

    public FiniteFieldElement shiftedCopy() {
        FiniteFieldElement s = new FiniteFieldElement(this);
        s.reverseBits();
        s.reduce();
        return s;
    }

    /**
     * Builds the trace a + a^2 + a^4 + ... + a^(2^(degree-1)) with degree - 1 rounds of
     * square-then-add; degree 3 gives a + a^2 + a^4. Returns 1 when the trace is one and 0
     * otherwise.
     */
    @Override
    public int legendreSymbol() {
        FiniteFieldElement b = new FiniteFieldElement(this);
        int k = 1;
        int l = 1;
        while (k < this.degree) {
            k = ++l;
            b.square();
            b.addInPlace(this);
        }
        return b.isOne() ? 1 : 0;
    }

    /**
     * Zero returns random(field), and odd degree uses the half-trace. Even degree retries with a
     * fresh random beta until z is nonzero, then throws unless b^2 + b equals this, so the
     * returned b satisfies b^2 + b = this.
     */
    @Override
    public Codeword sqrt() throws RuntimeException {
        FiniteFieldElement b;
        if (this.isZeroValue()) {
            b = random((BinaryCode) this.field);
        } else if ((this.degree & 1) == 1) {
            b = this.sqrtOddDegree();
        } else {
            FiniteFieldElement z;
            do {
                FiniteFieldElement beta = new FiniteFieldElement((BinaryCode) this.field, new Random());
                b = random((BinaryCode)this.field);
                z = (FiniteFieldElement) beta.clone();
                int k = 1;
                int l = 1;

                while(k < this.degree) {
                    b.square();
                    z.square();
                    k = ++l;
                    b.addInPlace(z.multiplyCopy(this));
                    z.addInPlace(beta);
                }
            } while(z.isZeroValue());

            if (!this.equals(b.squareCopyFn().addCopy(b))) {
                throw new RuntimeException();
            }
        }

        return b;
    }

    @Override
    public Codeword doubleCopy() {
        FiniteFieldElement s = new FiniteFieldElement(this);
        s.doubleInPlace();
        return s;
    }

    @Override
    public void doubleInPlace() {this.value.doubleInPlace();}

    @Override
    public String toString()
    {
        return this.value.toRadixString(16);
    }

    @Override
    public void square() {this.squareInPlace();}

    /**
     * Copies, squares, then reduces once more; squareCopyFn returns this result.
     */
    public FiniteFieldElement squareCopyReduced() {
        FiniteFieldElement f = new FiniteFieldElement(this);
        f.squareInPlace();
        f.reduce();
        return f;
    }

    @Override
    public Element multiplyCopy(Element val) throws RuntimeException {
        FiniteFieldElement e = new FiniteFieldElement(this);
        e.multiplyInPlace(val);
        return e;
    }

    @Override
    public boolean testBit(int i) {
        return this.value.getBit(i);
    }

}

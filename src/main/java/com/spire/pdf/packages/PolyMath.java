package com.spire.pdf.packages;

public final class PolyMath {

    private PolyMath() {
    }

    /**
     * Returns the degree of <code>poly</code>.
     *
     * @return The degree of <code>poly</code>.
     */
    public static int degree(int poly) {
        int r = -1;
        while (poly != 0) {
            poly >>>= 1;
            r++;
        }

        return r;
    }

    /**
     * Returns the degree of <code>poly</code>.
     *
     * @return The degree of <code>poly</code>.
     */
    public static int degreeLong(long poly) {
        int r = 0;
        while (poly != 0) {
            poly >>>= 1;
            r++;
        }

        return r - 1;
    }

    /**
     * Computes the product of <code>p1</code> and <code>p2</code> modulo <code>q</code>. The polynomial <code>q</code> must be irreducible.
     *
     * @return p1*p2 [mod(q)]
     */
    public static int multiplyMod(int p1, int p2, int q) {
        int red = polyMod(p1, q);

        int c = polyMod(p2, q);

        int s = 0;

        if (c != 0) {

            int cm = 1 << degree(q);

            while (red != 0) {

                if ((byte) (red & 1) == 1) {
                    s ^= c;
                }
                red >>>= 1;
                c <<= 1;
                if (c >= cm) {
                    c = c ^ q;
                }
            }
        }
        return s;
    }

    /**
     * Tests if a polynomial is irreducible over GF( 2).
     *
     * @return True if <code>poly</code> is irreducible, false otherwise.
     */
    public static boolean isIrreducible(int poly) {

        if (poly == 0) {
            return false;
        }

        int k = degree(poly) >>> 1;
        int cm = 2;
        for (int i = 0; i < k; i++) {
            cm = multiplyMod(cm, cm, poly);
            if (polyGcd(cm ^ 2, poly) != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the first irreducible polynomial of degree <code>n</code> over GF( 2).
     *
     * @return an irreducible polynomial of degree <code>n</code>
     */
    public static int findIrreducible(int n) {
        if (n < 0) {
            System.err.println(ErrorText.decode(""));
            return 0;
        }
        if (n > 31) {
            System.err.println(Messages22.decode(""));
            return 0;
        }
        if (n == 0) {
            return 1;
        }

        int upperLimit = 1 << (n + 1);
        int lowerLimit = (1 << n);

        for (int i = lowerLimit + 1; i < upperLimit; i += 2) {
            if (isIrreducible(i)) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Returns <code>p1</code> +<code>p2</code>.
     *
     * @return <code>p1</code> +<code>p2</code>
     */
    public static int polyAdd(int p1, int p2) {
        return p1 ^ p2;
    }

    /**
     * Returns <code>p1</code> modulo <code>p2</code>.
     *
     * @return p1 mod p2
     */
    public static int polyMod(int p1, int p2) {
        if (p2 == 0) {
            System.err.println(ErrorText.decode(""));
            return 0;
        }
        while (degree(p1) >= degree(p2)) {
            p1 ^= p2 << (degree(p1) - degree(p2));
        }

        return p1;
    }

    /**
     * Returns <code>p1</code> modulo <code>p2</code>.
     *
     * @return p1 mod p2
     */
    public static int polyModLong(long p1, int p2) {

        if (p2 == 0) {
            System.err.println(Messages22.decode(""));
            return 0;
        }
        long r = 0xFFFFFFFFL & p2;
        while (p1 >>> 32 != 0) {
            p1 ^= r << (degreeLong(p1) - degreeLong(r));
        }

        int i2 = (int) (p1 & 0xFFFFFFFFL);

        while (degree(i2) >= degree(p2)) {
            i2 ^= p2 << (degree(i2) - degree(p2));
        }
        return i2;
    }

    /**
     * Returns <code>p1</code> x<code>p2</code> (ordinary product of polynomials, no modular arithmetic involved).
     *
     * @return p1 x p2
     */
    public static long carrylessMultiply(int p1, int p2) {
        long s = 0;

        if (p2 != 0) {
            long c = 0xFFFFFFFFL & p2;

            while (p1 != 0) {
                if ((byte) (p1 & 1) == 1) {
                    s ^= c;
                }
                p1 >>>= 1;
                c <<= 1;
            }
        }
        return s;
    }

    /**
     * Returns the GCD of <code>p1</code> and <code>p2</code>.
     *
     * @return GCD(p1, p2)
     */
    public static int polyGcd(int p1, int p2) {
        int r = 0;

        while (p2 != 0) {
            r = polyMod(p1, p2);
            p1 = p2;
            p2 = r;
        }

        return p1;
    }
}

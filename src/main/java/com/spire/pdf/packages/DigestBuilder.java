package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Generates the domain parameters (p, q, a) of GOST R 34.10-94 signatures as the standard's
 * appendix gives it: the primes by procedure A (512-bit p) or B (1024-bit p, a 256-bit q), each
 * from a linear congruential sequence seeded with x0 and c, 16-bit (type 1) or 32-bit
 * (type 2); then a = d^((p-1)/q) mod p of order q. The seed goes with the parameters.
 */
public class DigestBuilder {
    private static final BigInteger ONE = BigInteger.ONE;
    private static final BigInteger TWO = BigInteger.valueOf(2);

    private int size;
    private int typeproc;
    private SecureRandom random;

    /** Sets the generator up: the bit length of p (512 or 1024), the procedure type (1 or 2), the seed's source. */
    public void init(int size, int typeproc, SecureRandom random) {
        this.size = size;
        this.typeproc = typeproc;
        this.random = random;
    }

    public void configure(int size, int typeproc, SecureRandom random) {
        init(size, typeproc, random);
    }

    public void generateParams(int size, int typeproc, SecureRandom random) {
        init(size, typeproc, random);
    }

    // procedure A: primes p of the bit length and q, seeded with 16-bit x0 and c; returns the next x0
    private int procedureA(int x0, int c, BigInteger[] pq, int bits) {
        while (x0 < 0 || x0 > 65536) {
            x0 = this.random.nextInt() / 32768;
        }
        while (c < 0 || c > 65536 || c / 2 == 0) {
            c = this.random.nextInt() / 32768 + 1;
        }
        return (int) primes(BigInteger.valueOf(x0), BigInteger.valueOf(c), pq, bits, 16,
                BigInteger.valueOf(19381), new BigInteger("8003", 16)).longValue();
    }

    // procedure A', the same with 32-bit x0 and c
    private long procedureAa(long x0, long c, BigInteger[] pq, int bits) {
        while (x0 < 0 || x0 > 4294967296L) {
            x0 = this.random.nextInt() * 2;
        }
        while (c < 0 || c > 4294967296L || c / 2 == 0) {
            c = this.random.nextInt() * 2 + 1;
        }
        return primes(BigInteger.valueOf(x0), BigInteger.valueOf(c), pq, bits, 32,
                BigInteger.valueOf(97781173), new BigInteger("8000000B", 16)).longValue();
    }

    // the primes of procedure A: a chain of primes, each of about twice the bits of the one before,
    // p[m] = p[m+1] (N + k) + 1, from the smallest prime up to p of the bit length
    private BigInteger primes(BigInteger seed, BigInteger c, BigInteger[] pq, int bits, int word, BigInteger a,
            BigInteger smallest) {
        BigInteger modulus = TWO.pow(word);
        int[] t = new int[bits];
        t[0] = bits;
        int s = 0;
        for (int i = 0; t[i] >= word + 1; i++) {
            t[i + 1] = t[i] / 2;
            s = i + 1;
        }
        BigInteger[] p = new BigInteger[s + 1];
        p[s] = smallest;
        int m = s - 1;
        BigInteger y0 = seed;
        while (m >= 0) {
            int rm = t[m] / word;
            boolean found = false;
            while (!found) {
                BigInteger[] y = new BigInteger[rm + 1];
                y[0] = y0;
                for (int j = 0; j < rm; j++) {
                    y[j + 1] = y[j].multiply(a).add(c).mod(modulus);
                }
                BigInteger ym = BigInteger.ZERO;
                for (int j = 0; j < rm; j++) {
                    ym = ym.add(y[j].multiply(TWO.pow(word * j)));
                }
                y0 = y[rm];
                BigInteger n = TWO.pow(t[m] - 1).divide(p[m + 1])
                        .add(TWO.pow(t[m] - 1).multiply(ym).divide(p[m + 1].multiply(TWO.pow(word * rm))));
                if (n.testBit(0)) {
                    n = n.add(ONE);
                }
                for (int k = 0;; k += 2) {
                    BigInteger nk = n.add(BigInteger.valueOf(k));
                    p[m] = p[m + 1].multiply(nk).add(ONE);
                    if (p[m].compareTo(TWO.pow(t[m])) > 0) {
                        break;
                    }
                    if (TWO.modPow(p[m + 1].multiply(nk), p[m]).equals(ONE) && !TWO.modPow(nk, p[m]).equals(ONE)) {
                        found = true;
                        break;
                    }
                }
            }
            m--;
        }
        pq[0] = p[0];
        pq[1] = p[1];
        return y0;
    }

    // procedure B: a 1024-bit p = q Q (N + k) + 1 from the 256-bit q and 512-bit Q of procedure A
    private void procedureB(int x0, int c, BigInteger[] pq) {
        while (x0 < 0 || x0 > 65536) {
            x0 = this.random.nextInt() / 32768;
        }
        while (c < 0 || c > 65536 || c / 2 == 0) {
            c = this.random.nextInt() / 32768 + 1;
        }
        BigInteger[] qp = new BigInteger[2];
        x0 = procedureA(x0, c, qp, 256);
        BigInteger q = qp[0];
        x0 = procedureA(x0, c, qp, 512);
        BigInteger bigQ = qp[0];
        primeB(BigInteger.valueOf(x0), BigInteger.valueOf(c), q, bigQ, pq, 16, BigInteger.valueOf(19381));
    }

    // procedure B', the same with 32-bit x0 and c
    private void procedureBb(long x0, long c, BigInteger[] pq) {
        while (x0 < 0 || x0 > 4294967296L) {
            x0 = this.random.nextInt() * 2;
        }
        while (c < 0 || c > 4294967296L || c / 2 == 0) {
            c = this.random.nextInt() * 2 + 1;
        }
        BigInteger[] qp = new BigInteger[2];
        x0 = procedureAa(x0, c, qp, 256);
        BigInteger q = qp[0];
        x0 = procedureAa(x0, c, qp, 512);
        BigInteger bigQ = qp[0];
        primeB(BigInteger.valueOf(x0), BigInteger.valueOf(c), q, bigQ, pq, 32, BigInteger.valueOf(97781173));
    }

    private void primeB(BigInteger seed, BigInteger c, BigInteger q, BigInteger bigQ, BigInteger[] pq, int word,
            BigInteger a) {
        int tp = 1024;
        int count = tp / word;
        BigInteger modulus = TWO.pow(word);
        BigInteger qQ = q.multiply(bigQ);
        BigInteger y0 = seed;
        while (true) {
            BigInteger[] y = new BigInteger[count + 1];
            y[0] = y0;
            for (int j = 0; j < count; j++) {
                y[j + 1] = y[j].multiply(a).add(c).mod(modulus);
            }
            BigInteger bigY = BigInteger.ZERO;
            for (int j = 0; j < count; j++) {
                bigY = bigY.add(y[j].multiply(TWO.pow(word * j)));
            }
            y0 = y[count];
            BigInteger n = TWO.pow(tp - 1).divide(qQ).add(TWO.pow(tp - 1).multiply(bigY).divide(qQ.multiply(TWO.pow(tp))));
            if (n.testBit(0)) {
                n = n.add(ONE);
            }
            for (int k = 0;; k += 2) {
                BigInteger qQN = qQ.multiply(n.add(BigInteger.valueOf(k)));
                BigInteger p = qQN.add(ONE);
                if (p.compareTo(TWO.pow(tp)) > 0) {
                    break;
                }
                if (TWO.modPow(qQN, p).equals(ONE) && !TWO.modPow(q.multiply(n.add(BigInteger.valueOf(k))), p).equals(ONE)) {
                    pq[0] = p;
                    pq[1] = q;
                    return;
                }
            }
        }
    }

    // procedure C: a = d^((p-1)/q) mod p, of order q, for a random d with 1 < d < p-1
    private BigInteger procedureC(BigInteger p, BigInteger q) {
        BigInteger pSub1 = p.subtract(ONE);
        BigInteger exponent = pSub1.divide(q);
        int length = p.bitLength();
        while (true) {
            BigInteger d = new BigInteger(length, this.random);
            if (d.compareTo(ONE) > 0 && d.compareTo(pSub1) < 0) {
                BigInteger a = d.modPow(exponent, p);
                if (!a.equals(ONE)) {
                    return a;
                }
            }
        }
    }

    /** Generates the parameters: p, q and a, with the seed they come from. */
    public KeyContext build() {
        BigInteger[] pq = new BigInteger[2];
        if (this.typeproc == 1) {
            int x0 = this.random.nextInt();
            int c = this.random.nextInt();
            while (x0 < 0 || x0 > 65536) {
                x0 = this.random.nextInt() / 32768;
            }
            while (c < 0 || c > 65536 || c / 2 == 0) {
                c = this.random.nextInt() / 32768 + 1;
            }
            if (this.size == 512) {
                procedureA(x0, c, pq, 512);
            } else if (this.size == 1024) {
                procedureB(x0, c, pq);
            } else {
                throw new IllegalArgumentException("the key size must be 512 or 1024 bits");
            }
            return new KeyContext(pq[0], pq[1], procedureC(pq[0], pq[1]), new DomainSeed(x0, c));
        }
        long x0 = this.random.nextLong();
        long c = this.random.nextLong();
        while (x0 < 0 || x0 > 4294967296L) {
            x0 = this.random.nextInt() * 2;
        }
        while (c < 0 || c > 4294967296L || c / 2 == 0) {
            c = this.random.nextInt() * 2 + 1;
        }
        if (this.size == 512) {
            procedureAa(x0, c, pq, 512);
        } else if (this.size == 1024) {
            procedureBb(x0, c, pq);
        } else {
            throw new IllegalArgumentException("the key size must be 512 or 1024 bits");
        }
        return new KeyContext(pq[0], pq[1], procedureC(pq[0], pq[1]), new DomainSeed(x0, c));
    }
}

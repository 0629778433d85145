package com.spire.pdf.packages;

import java.util.List;

/**
 * The private key of an NTRU signature scheme: its bases, one a level, each a pair of short
 * polynomials (f and f') with the public polynomial h of the level, and the public key that
 * signatures made with it are checked against.
 */
public class SignKeyParams extends AsymmetricKey {

    /** One basis: f (forward), f' (inverse) and the level's public polynomial h. */
    public static class Basis {
        public final Mapper forward;
        public final Mapper inverse;
        public final BitPolynomial nestingDepth;

        public Basis(Mapper forward, Mapper inverse, BitPolynomial h) {
            this.forward = forward;
            this.inverse = inverse;
            this.nestingDepth = h;
        }
    }

    private final List<Basis> bases;
    private final VerifyKeyParams verifyParams;

    public SignKeyParams(List<Basis> bases, VerifyKeyParams verifyParams) {
        super(true);
        this.bases = bases;
        this.verifyParams = verifyParams;
    }

    /** The basis of the given level; level 0 is the one the public key belongs to. */
    public Basis getNode(int level) {
        return bases.get(level);
    }

    /** The public key. */
    public VerifyKeyParams getVerifyParams() {
        return verifyParams;
    }
}

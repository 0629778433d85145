package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The elliptic-curve MQV key agreement (SEC 1, 6.2; IEEE 1363): from our static and ephemeral
 * private keys (and our ephemeral public key, worked out where not given) and the other party's
 * static and ephemeral public keys, the x coordinate of the shared point
 * h*s*(R2 + avf(R2)*Q2), where s = r1 + avf(R1)*d1 mod n and avf takes the low half of the bits
 * of a point's x coordinate with the next bit set.
 */
public class AgreementBase {
    private BindingPair privateParameters;

    /** Takes our static and ephemeral private keys, as a {@link BindingPair}. */
    public void init(CipherParameters2 params) {
        this.privateParameters = (BindingPair) params;
    }

    /** The agreed value, from the other party's static and ephemeral public keys (a {@link KeyFactoryInputPair}). */
    public BigInteger agree(CipherParameters2 params) {
        KeyFactoryInputPair publicParameters = (KeyFactoryInputPair) params;
        DsaPrivateKey2 staticPrivate = privateParameters.getFirst();
        DsaPrivateKey2 ephemeralPrivate = privateParameters.getSecond();
        CurveParams domain = staticPrivate.getParameters();
        EcPoint3 ephemeralPublic = privateParameters.getExtra() != null
                ? privateParameters.getExtra().getPoint()
                : domain.getG().multiply(ephemeralPrivate.getD());

        BigInteger n = domain.getN();
        int e = (n.bitLength() + 1) / 2;
        BigInteger powE = BigInteger.ONE.shiftLeft(e);

        BigInteger ourBar = ephemeralPublic.getNormalized().getAffineX().toBigInteger().mod(powE).setBit(e);
        BigInteger s = staticPrivate.getD().multiply(ourBar).add(ephemeralPrivate.getD()).mod(n);

        EcPoint3 otherStatic = publicParameters.getFirst().getPoint();
        EcPoint3 otherEphemeral = publicParameters.getSecond().getPoint();
        BigInteger otherBar = otherEphemeral.getNormalized().getAffineX().toBigInteger().mod(powE).setBit(e);
        BigInteger hs = domain.getH().multiply(s).mod(n);

        EcPoint3 shared = EcPointMath.twinMultiply(otherStatic, otherBar.multiply(hs).mod(n), otherEphemeral, hs)
                .getNormalized();
        if (shared.isInfinity()) {
            throw new IllegalStateException("the agreement gives the point at infinity");
        }
        return shared.getAffineX().toBigInteger();
    }
}

package com.spire.pdf.packages;

/**
 * The public key of an NTRU signature scheme: the polynomial h that a signature is checked
 * against, with the parameters of the scheme.
 */
public class VerifyKeyParams extends AsymmetricKey {
    /** The public polynomial h. */
    public final BitPolynomial target;
    /** The parameters of the scheme. */
    public final ConstantStringA params;

    public VerifyKeyParams(BitPolynomial target, ConstantStringA params) {
        super(false);
        this.target = target;
        this.params = params;
    }
}

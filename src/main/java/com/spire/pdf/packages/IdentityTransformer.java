package com.spire.pdf.packages;

/** The transform that leaves the plane as it is: the identity matrix. */
public class IdentityTransformer extends Transformer {

    @Override
    public Matrix5 createMatrix() {
        return new Matrix5();
    }
}

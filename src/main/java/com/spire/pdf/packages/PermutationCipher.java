/*
 * A PathStateBase whose state is a Size22 of 256 by the given key size.
 */
package com.spire.pdf.packages;

public class PermutationCipher extends PathStateBase implements Cloneable {

    public PermutationCipher(int keySize) {
        super(new Size22(256, keySize));
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        PathStateBase cloned = (PathStateBase) super.clone();
        // Gives the clone a new Size22 built from the original's, so the two no longer share one
        // buffer object.
        cloned.buffer = new Size22((Size22) buffer);
        return cloned;
    }

}

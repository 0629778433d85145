/*
 * Path state holder that starts from a new MatrixState; clone gives the copy its own MatrixState
 * built from this one, so the two do not share it.
 */
package com.spire.pdf.packages;

public class CloneableMatrixHolder extends PathStateBase implements Cloneable {
    public CloneableMatrixHolder() {
        super(new MatrixState());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        CloneableMatrixHolder clonedObj = (CloneableMatrixHolder) super.clone();

        clonedObj.state = new MatrixState((MatrixState) this.state);

        return clonedObj;
    }
}

/*
 * A PathStateBase that clones itself with a new BufferState built from the original's by
 * BufferState's copy constructor, so the clone and the original never share one state object.
 */
package com.spire.pdf.packages;

public class CloneableBuffer extends PathStateBase implements Cloneable {
    public CloneableBuffer() {
        super(new BufferState());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        CloneableBuffer cloneableBuffer = (CloneableBuffer) super.clone();
        cloneableBuffer.state = new BufferState((BufferState) this.state);
        return cloneableBuffer;
    }
}

/*
 * Path state over a BasicEncoder whose clone gets an encoder instance of its own.
 */
package com.spire.pdf.packages;

public class CloneableState extends PathStateBase implements Cloneable {
    public CloneableState() {
        super(new BasicEncoder());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        CloneableState ps = (CloneableState) super.clone();
        // Replaces the encoder carried over by super.clone with a new BasicEncoder built from this
        // one's, so the clone and the original never hold the same encoder object.
        ps.encoder = new BasicEncoder((BasicEncoder) this.encoder);
        return ps;
    }
}

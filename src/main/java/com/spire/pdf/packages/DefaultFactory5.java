/*
 * A FilterBase preset with AlgorithmOids.DEFAULT, a BasicEncoder and a FilterStage over a
 * GlyphNameTable.
 */
package com.spire.pdf.packages;

public class DefaultFactory5 extends FilterBase {
    public DefaultFactory5() {
        super(AlgorithmOids.DEFAULT, new BasicEncoder(), new FilterStage(new GlyphNameTable()));
    }
}

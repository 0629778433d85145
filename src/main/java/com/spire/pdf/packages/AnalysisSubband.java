package com.spire.pdf.packages;

/**
 * A node of the subband tree a JPEG 2000 encoder's forward wavelet transform gives (ISO/IEC
 * 15444-1, Annex F.4): a leaf is a subband whose code-blocks are quantized and coded, and a node
 * that has been split holds its four children (low-low, high-low, low-high and high-high). It also
 * keeps what the quantizer (Annex E) works out for a band: the nominal range bits of its
 * component, the norm of its synthesis basis, its step size and its magnitude bits.
 */
public class AnalysisSubband extends QuadTreeNode {
    public ValueProvider horizontalFilter;
    public ValueProvider verticalFilter;

    /** R_I of Equation E-4: the nominal range bits of the band's component. */
    public int nominalRangeBits;

    /** The L2 norm of the band's synthesis basis, as the transform that builds the tree gives it. */
    public float l2Norm = 1f;

    /** The squared step size weighting the band's distortion; 0 until the quantizer has set it. */
    public float stepWMSE;

    /** The step size Delta_b of Equation E-3, relative to 2^R_b. */
    public float step;

    /** M_b of Equation E-2: the magnitude bits of the band's quantized samples. */
    public int magbits;

    private AnalysisSubband parent;
    private AnalysisSubband lowLow;
    private AnalysisSubband highLow;
    private AnalysisSubband lowHigh;
    private AnalysisSubband highHigh;

    public AnalysisSubband() {
    }

    @Override
    public QuadTreeNode childNW() {
        return lowLow;
    }

    @Override
    public QuadTreeNode childNE() {
        return highLow;
    }

    @Override
    public QuadTreeNode childSW() {
        return lowHigh;
    }

    @Override
    public QuadTreeNode childSE() {
        return highHigh;
    }

    /** Splits this leaf into four bands with the given filters and returns the low-low band. */
    @Override
    public QuadTreeNode extend(ValueProvider row, ValueProvider col) {
        if (this.placeholder) {
            throw new ArgumentException();
        }
        this.placeholder = true;
        this.horizontalFilter = row;
        this.verticalFilter = col;
        this.lowLow = createChild();
        this.highLow = createChild();
        this.lowHigh = createChild();
        this.highHigh = createChild();
        subdivide();
        return this.lowLow;
    }

    private AnalysisSubband createChild() {
        AnalysisSubband child = new AnalysisSubband();
        child.parent = this;
        child.nominalRangeBits = this.nominalRangeBits;
        return child;
    }

    @Override
    public QuadTreeNode getParent() {
        return parent;
    }

    @Override
    public ValueProvider getReference() {
        return horizontalFilter;
    }

    @Override
    public ValueProvider getSample() {
        return verticalFilter;
    }
}

package com.spire.pdf.packages;

/**
 * A paint: it makes the context that gives the colours of the pixels it fills,
 * for a colour model, a device area, a clip and a transform, and tells what
 * kind of transparency its colours have.
 */
public interface RenderSettings3 {
    ShaderContext createContext(ColorModel cm, IntRect pageSize, ClipBounds clip, AffineMatrix3 ctm, KeyedValueMap2 cs);

    int getPaintKind();
}

package com.spire.pdf.packages;

public class StreamTransformFilter extends Filter2 {
    /**
     * Performs the transformation on the color supplied as the
     * parameter. The source alpha is maintained.
     *
     * @param inputColor the input color
     * @return the output color
     */
    @Override
    public Color3 transform(Color3 inputColor) {
        ColorTransformer colorTransformer = new ColorTransformer(inputColor);
        colorTransformer.setParameter(getContext().getValue());
        return new Color3(inputColor.alpha(), colorTransformer.result());
    }

    @Override
    public Filter2 duplicate() {
        return new StreamTransformFilter();
    }
}

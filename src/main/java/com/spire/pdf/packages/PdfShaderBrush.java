package com.spire.pdf.packages;

import android.graphics.Shader;

/**
 * A brush that paints with a platform shader (a shading's gradient): a bitmap canvas fills with the
 * shader itself; its colour, opaque black, only gives the fill its opacity.
 */
public class PdfShaderBrush extends Brush2 {
    private final Shader shader;

    public PdfShaderBrush(Shader shader) {
        this.shader = shader;
    }

    public Shader getShader() {
        return this.shader;
    }

    @Override
    public Object deepClone() {
        return new PdfShaderBrush(this.shader);
    }

    @Override
    public ColorInfo getColorInfo() {
        return ColorInfo.DEFAULT_FILL;
    }
}

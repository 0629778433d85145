package com.spire.pdf.packages;

/**
 * The resources that a drawn element declares: its font, its image and its shading, each present
 * only where the element's settings name one.
 */
public class ResourceSet {
    private FontResource fontResource;
    private ImageResource imageResource;
    private ShadingResource shadingResource;

    public FontResource getFontResource() {
        return fontResource;
    }

    public void setFontResource(FontResource fontResource) {
        this.fontResource = fontResource;
    }

    public ImageResource getImageResource() {
        return imageResource;
    }

    public void setImageResource(ImageResource imageResource) {
        this.imageResource = imageResource;
    }

    public ShadingResource getShadingResource() {
        return shadingResource;
    }

    public void setShadingResource(ShadingResource shadingResource) {
        this.shadingResource = shadingResource;
    }
}

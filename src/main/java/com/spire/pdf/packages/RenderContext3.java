package com.spire.pdf.packages;

/**
 * What an image being decoded asks of the content it is drawn in: the resources of the content
 * stream (a form's own, else none), the resources of the page, and the colour that stencil masks
 * are painted with (the empty colour when there is none).
 */
public interface RenderContext3 {
    ResourceDictionary3 getResources();

    PdfPageResources getPageResources();

    PdfColor getBaseColor();
}

package com.spire.pdf.packages;

/**
 * The state of a transparency group as the platform's drawing makes it: the canvas it draws on,
 * whether the group is isolated and whether it is a knockout group (as {@link ParserOptions}
 * keeps them), made under the render options of the drawing.
 */
public class StateOperationImpl extends ParserOptions {
    public StateOperationImpl(PdfCanvas3 canvas, boolean isolated, boolean knockout, RenderOptions renderOptions) {
        super(canvas, isolated, knockout, null);
    }
}

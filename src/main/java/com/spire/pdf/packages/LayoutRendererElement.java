package com.spire.pdf.packages;

/**
 * A page element as a layout renderer lays it out: a visitor walks the element tree and each
 * element hands back the content it renders to (a fixed-page visual, a picture, a flow).
 * The name LayoutElement stays with the rendered-image role that most callers give it.
 */
public interface LayoutRendererElement {

    ContainerOp visit(RenderVisitor visitor);
}

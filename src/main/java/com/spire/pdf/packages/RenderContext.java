package com.spire.pdf.packages;

/**
 * The context a layout renderer draws a page element in: the canvas (the document's resources it
 * draws with), the settings and options the drawing is made with, and the state of the walk over
 * the element tree. A renderer's request is made from it.
 */
public interface RenderContext {

    ResourceProvider2 getCanvas();

    RenderSettings getSettings();

    LayoutOptions getOptions();

    LayoutVisitor getState();
}

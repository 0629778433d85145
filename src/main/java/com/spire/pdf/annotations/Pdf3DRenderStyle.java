/*
 * Lists the render modes a 3D view can take, each holding the Subtype name it is written under;
 * for every constant, that name matches the constant's own spelling.
 */
package com.spire.pdf.annotations;

/**
 * The render mode of a 3D view; each is written as the mode's Subtype name.
 */
public enum Pdf3DRenderStyle {
    Solid("Solid"),
    SolidWireframe("SolidWireframe"),
    Transparent("Transparent"),
    TransparentWireframe("TransparentWireframe"),
    BoundingBox("BoundingBox"),
    TransparentBoundingBox("TransparentBoundingBox"),
    TransparentBoundingBoxOutline("TransparentBoundingBoxOutline"),
    Wireframe("Wireframe"),
    ShadedWireframe("ShadedWireframe"),
    HiddenWireframe("HiddenWireframe"),
    Vertices("Vertices"),
    ShadedVertices("ShadedVertices"),
    Illustration("Illustration"),
    SolidOutline("SolidOutline"),
    ShadedIllustration("ShadedIllustration");

    private final String subtypeName;

    Pdf3DRenderStyle(String subtypeName) {
        this.subtypeName = subtypeName;
    }

    /**
     * Returns the stored string rather than name(), so renaming a constant in Java leaves the
     * Subtype it writes unchanged.
     */
    public String getSubtypeName() {
        return this.subtypeName;
    }
}

package com.spire.pdf.packages;

/**
 * The base of the brushes an area is filled with. Each brush is of one type, with its EMF+
 * BrushType value (solid, hatch, texture, path gradient, linear gradient), which converters and
 * writers switch on; a gradient brush has its type from its gradient kind.
 */
public abstract class GStateData {

    /** The brush types, with their EMF+ BrushType values. */
    public enum Type {
        SOLID(0),
        HATCH(1),
        TEXTURE(2),
        PATH_GRADIENT(3),
        LINEAR_GRADIENT(4);

        private final int value;

        Type(int value) {
            this.value = value;
        }
    }

    private final Type type;

    protected GStateData(Type type) {
        this.type = type;
    }

    /** A gradient brush of the kind: a PAINT is a linear gradient, a SHADING a path gradient. */
    protected GStateData(GradientKind kind) {
        this(kind == GradientKind.PAINT ? Type.LINEAR_GRADIENT : Type.PATH_GRADIENT);
    }

    public Type getType() {
        return this.type;
    }

    /** Whether the brush paints nothing; only a solid brush without an opaque colour does. */
    public boolean isEmpty() {
        return false;
    }

    /** The brush type; the same as getType. */
    public Type getKind() {
        return this.type;
    }
}

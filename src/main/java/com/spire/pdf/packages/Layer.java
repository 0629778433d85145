package com.spire.pdf.packages;

/**
 * A drawing layer: the level it stands at and its kind, by which {@link LayerComparator} orders
 * layers.
 */
public class Layer {
    private final LevelKind level;
    private final LayerKind kind;

    public Layer(LevelKind level, LayerKind kind) {
        this.level = level;
        this.kind = kind;
    }

    public LevelKind getLevel() {
        return this.level;
    }

    public LayerKind getKind() {
        return this.kind;
    }
}

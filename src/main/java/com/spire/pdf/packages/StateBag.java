package com.spire.pdf.packages;

/**
 * The paragraph properties of one list level as the style parser reads them (levels 0 to 8,
 * and a default that level 0 is linked to): flags, alignments, indents and spacings, with the
 * text run properties of the level in its extras. A level is linked to the one it inherits from.
 */
public class StateBag {
    private final RuleSet extras = new RuleSet();
    private StateBag parent;
    private int depth;
    private boolean active;
    private boolean enabled;
    private boolean visible;
    private boolean locked;
    private int id;
    private int width;
    private int height;
    private int offset;
    private int mode;
    private int limit;
    private SpacingLength background;
    private SpacingLength border;
    private SpacingLength foreground;

    /** Links this level to the level it inherits from. */
    public void copyFrom(StateBag parent) {
        this.parent = parent;
    }

    /** The text run properties of the level. */
    public RuleSet getExtras() {
        return extras;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setBackground(SpacingLength background) {
        this.background = background;
    }

    public void setBorder(SpacingLength border) {
        this.border = border;
    }

    public void setForeground(SpacingLength foreground) {
        this.foreground = foreground;
    }
}

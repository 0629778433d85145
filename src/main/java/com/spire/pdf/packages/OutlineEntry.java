package com.spire.pdf.packages;

/**
 * One entry of an XPS document outline: its level, the text shown for it and the target it links to.
 */
public class OutlineEntry {
    private final int level;

    private final String description;

    private final String target;

    public OutlineEntry(int level, String description, String target) {
        this.level = level;
        this.description = description;
        this.target = target;
    }

    public int getLevel() {
        return this.level;
    }

    public String getDescription() {
        return this.description;
    }

    public String getTarget() {
        return this.target;
    }
}

package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of a grouped content list: the items that follow one another and go together (the
 * items of one list, or the blocks of one run of blocks), with the value it is placed at.
 * Like a marker cell it has no bounds or range of its own; the kind of group tells which items
 * it takes next.
 */
public abstract class ItemRunGroup implements NumericValue2 {
    private final List<ContentItem> items = new ArrayList<ContentItem>();
    private double value;

    public void addItem(ContentItem item) {
        items.add(item);
    }

    @Override
    public Bounds getBounds() {
        return null;
    }

    @Override
    public NumericKind2 getKind() {
        return NumericKind2.DEFAULT;
    }

    @Override
    public double getMaxValue() {
        return value;
    }

    @Override
    public double getMinValue() {
        return value;
    }

    @Override
    public double getValue() {
        return value;
    }

    @Override
    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public void setOffset(double offset) {
        this.value += offset;
    }

    @Override
    public PdfContentNode getGroup() {
        return null;
    }
}

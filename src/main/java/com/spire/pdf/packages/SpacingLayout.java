package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

/**
 * Holds two LongValue2 values and reports them as attributes: the primary value first, then the
 * space value under "space". It exposes no child nodes, and getNodes returns a fresh empty array
 * on each call.
 */
public class SpacingLayout
        implements AnnotationSource {
    private LongValue2 space;
    private LongValue2 primary;

    public LongValue2 getSpace() {
        return this.space;
    }


    @Override
    public Attribute2[] getNodes() {
        return new Attribute2[0];
    }


    public LongValue2 getPrimary() {
        return this.primary;
    }

    public void setSpace(LongValue2 value) {
        this.space = value;
    }

    public void setPrimary(LongValue2 value) {
        this.primary = value;
    }

    @Override
    public Attribute3[] getAttributes() {
        ArrayList list = new ArrayList<>();
        // Both attributes are added even when their value is null.
        msArrayList.add(list, new Attribute3("", this.primary));
        msArrayList.add(list, new Attribute3("space", this.space));
        return (Attribute3[]) msArrayList.toArray(list, Attribute3.class);
    }
}

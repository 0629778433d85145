package com.spire.pdf.packages;

/**
 * The settings of a field that a content stream parser reads: its resources, its flags, value
 * and alignment codes, its layout and the layout it falls back to, whether it can be edited and
 * the spacing around it.
 */
public class FieldSettings {
    private final PageResources resources = new PageResources();
    private final LayoutSettings layout = new LayoutSettings();
    private final LayoutSettings defaultLayout = new LayoutSettings();
    private int flags;
    private int value;
    private int align;
    private boolean editable = true;
    private double spacing;

    public PageResources getResources() {
        return resources;
    }

    public LayoutSettings getLayout() {
        return layout;
    }

    public LayoutSettings getDefaultLayout() {
        return defaultLayout;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setSpacing(double spacing) {
        this.spacing = spacing;
    }
}

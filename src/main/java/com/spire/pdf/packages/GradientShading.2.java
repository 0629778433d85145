package com.spire.pdf.packages;

public class GradientShading extends GradientBase
{
    private DrawItem source;
    private Point4 alternate;
    private Point4 defaultValue;
    private Color3 selected;
    private Color3[] children;
    
    public GradientShading(final DrawItem source, final Point4 defaultValue) {
        super(GradientKind.SHADING);
        this.setSource(source);
        this.setDefaultValue(defaultValue);
        this.setLevel(4);
    }
    
    public Point4 getAlternate() {
        return this.alternate;
    }
    
    public void setSource(final DrawItem source) {
        this.source = source;
    }
    
    public Color3 getSelected() {
        return this.selected;
    }
    
    public void setDefaultValue(final Point4 defaultValue) {
        this.defaultValue = defaultValue;
    }
    
    public Point4 getDefaultValue() {
        return this.defaultValue;
    }
    
    public void setSelected(final Color3 selected) {
        this.selected = selected;
    }
    
    public Color3[] getChildren() {
        return this.children;
    }
    
    public void setAlternate(final Point4 alternate) {
        this.alternate = alternate;
    }
    
    public void setChildren(final Color3[] children) {
        this.children = children;
    }
    
    public DrawItem getSource() {
        return this.source;
    }
}

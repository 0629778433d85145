/*
 * A mutable holder of text display and edit settings with no checks linking them. Defaults:
 * visible, word wrap, selectable and editable on; bold, strike, enabled and locked off; line
 * spacing 1.5; alignment LayoutMode.DEFAULT; value null.
 */
package com.spire.pdf.packages;

public class ViewerSettings {

    public boolean isVisible() {
        return visible;
    }

    private boolean visible = true;

    public void setLineSpacing(float _lineSpacing) {
        lineSpacing = _lineSpacing;
    }

    /**
     * Any float is accepted by the setter, including zero or negative values.
     */
    private float lineSpacing = 1.5f;

    public boolean isWordWrap() {
        return wordWrap;
    }

    public void setWordWrap(boolean wordWrap) {
        this.wordWrap = wordWrap;
    }

    private boolean wordWrap = true;

    public boolean isStrike() {
        return strike;
    }

    public void setStrike(boolean strike) {
        this.strike = strike;
    }

    private boolean bold;
    private LayoutMode alignment = LayoutMode.DEFAULT;

    private boolean strike = false;

    public float getLineSpacing() {
        return lineSpacing;
    }

    public LayoutMode getAlignment() {
        return alignment;
    }

    public void setAlignment(LayoutMode alignment) {
        this.alignment = alignment;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    private boolean selectable = true;

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    private boolean editable = true;

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Unlike editable and selectable, enabled starts out false.
     */
    private boolean enabled;

    public Object getValue() {
        return value;
    }

    /**
     * Accepts null; any object that is not a SettingsValue throws ClassCastException, while
     * getValue returns the stored value typed as Object.
     */
    public void setValue(Object value) {
        this.value = (SettingsValue) value;
    }

    private SettingsValue value = null;
    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    private boolean locked;
}

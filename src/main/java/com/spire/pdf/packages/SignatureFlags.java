package com.spire.pdf.packages;

/**
 * A plain holder of five independent boolean flags (visible, locked, read-only, selected and
 * modified), all false on construction; each setter changes only its own field, and nothing checks
 * combinations.
 */
public class SignatureFlags {
    private boolean visible;
    private boolean locked;
    private boolean readOnly;
    private boolean selected;
    private boolean modified;
     
    public boolean isVisible() {
        return visible;
    }
     
    public boolean isSelected() {
        return selected;
    }
     
    public boolean isLocked() {
        return locked;
    }
     
    public void setModified(boolean value)
    {
    	modified = value;
    }

    public void setSelected(boolean value)
    {
        selected = value;
    }

    public void setVisible(boolean value)
    {
        visible = value;
    }

    public boolean isModified() {
        return modified;
    }
     
    public void setReadOnly(boolean value) {
        readOnly = value;
    }
     
    public boolean isReadOnly() {
        return readOnly;
    }
     
    public void setLocked(boolean value) {
        locked = value;
    }
}

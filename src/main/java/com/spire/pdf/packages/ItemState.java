/*
 * Mutable record that pairs a value with its owning rectangle. It also holds a modified flag that
 * starts false and a status that starts as ItemStatus.None.
 */
package com.spire.pdf.packages;

public class ItemState {
    private boolean modified;
    private ItemStatus state = ItemStatus.None;
    private PdfRectangle2 owner;
    private Object value;

    public ItemState(PdfRectangle2 owner, Object value){
        this.owner=owner;
        this.value=value;
    }
    /**
     * Changing the value leaves the modified flag and the state as they were; callers must set
     * those separately.
     */
    public void setValue(Object value){
        this.value=value;
    }

    public boolean isModified() {
        return this.modified;
    }

    public Object getValue() {
        return this.value;
    }

    public void setState(ItemStatus state) {
        this.state = state;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public PdfRectangle2 getOwner() {
        return this.owner;
    }

    public ItemStatus getState() {
        return this.state;
    }

    public void setOwner(PdfRectangle2 owner) {
        this.owner = owner;
    }
}

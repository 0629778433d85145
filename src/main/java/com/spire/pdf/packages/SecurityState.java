/*
 * A PdfObject3 that holds an enabled flag, an ObjectStatus mode starting at None, and a revision
 * number, each with a plain getter and setter. writeTo ignores all of this state.
 */
package com.spire.pdf.packages;

public class SecurityState implements PdfObject3 {
    private boolean enabled;
    private ObjectStatus mode = ObjectStatus.None;
    private int revision;

    @Override
    public void writeTo(PdfSink cd) {
        // Always writes the literal text "null" as the title, whatever the flags, mode or revision
        // are.
        cd.setTitle("null");
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public ObjectStatus getMode() {
        return mode;
    }

    @Override
    public void setMode(ObjectStatus value) {
        mode = value;
    }

    @Override
    public int getRevision() {
        return revision;
    }

    @Override
    public void setRevision(int value) {
        revision = value;
    }

}

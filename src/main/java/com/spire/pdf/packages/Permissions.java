/*
 * Holds print and copy flags, with a read-only marker that makes both setters ignore calls. Both
 * shared instances are built read-only, so their setters change nothing; WRITABLE's flags are set
 * by direct field writes in the static block. Instances from the public constructors are never
 * read-only.
 */
package com.spire.pdf.packages;

public final class Permissions
{
    public static Permissions READ_ONLY;
    public static Permissions WRITABLE;
    private boolean readOnly;
    private boolean canPrint;
    private boolean canCopy;
    
    static {
        Permissions.READ_ONLY = new Permissions(true);
        Permissions.WRITABLE = new Permissions(true);
        Permissions.WRITABLE.canPrint = true;
        Permissions.WRITABLE.canCopy = true;
    }
    
    public Permissions() {
    }
    
    private Permissions(final boolean readOnly) {
        this.readOnly = readOnly;
    }
    
    public Permissions(final boolean canPrint, final boolean canCopy) {
        this.canPrint = canPrint;
        this.canCopy = canCopy;
    }
    
    public static Permissions getWritable() {
        return Permissions.WRITABLE;
    }
    
    public static Permissions getReadOnly() {
        return Permissions.READ_ONLY;
    }
    
    public boolean isCanCopy() {
        return this.canCopy;
    }
    
    public void setCanCopy(final boolean canCopy) {
        if (!this.readOnly) {
            this.canCopy = canCopy;
        }
    }
    
    public boolean isCanPrint() {
        return this.canPrint;
    }
    
    public void setCanPrint(final boolean canPrint) {
        if (!this.readOnly) {
            this.canPrint = canPrint;
        }
    }
}

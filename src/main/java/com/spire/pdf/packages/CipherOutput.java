package com.spire.pdf.packages;

/**
 * The outcome of one decoding or transforming step: whether it went well, how
 * much it produced and from where, and what went wrong when it did not.
 */
public class CipherOutput {

    public boolean success;
    public boolean ok;
    public boolean complete;
    public int offset;
    public int length;
    public int count;
    public int status;
    public int nestingDepth;
    public String error;
    public String message;

    public CipherOutput Clone() {
        CipherOutput copy = new CipherOutput();
        copy.success = this.success;
        copy.ok = this.ok;
        copy.complete = this.complete;
        copy.offset = this.offset;
        copy.length = this.length;
        copy.count = this.count;
        copy.status = this.status;
        copy.nestingDepth = this.nestingDepth;
        copy.error = this.error;
        copy.message = this.message;
        return copy;
    }

    /** A copy of this result, as {@link #Clone()} makes it. */
    public CipherOutput copy() {
        return Clone();
    }
}

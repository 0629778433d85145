package com.spire.pdf.packages;

/**
 * What a CFF font program's reader notes beside its INDEX structures: the size of the header
 * (where the Name INDEX starts) and the bias of the global subroutine numbers.
 */
public class ResourceGroup {
    private int tag;
    private int locaOffset;

    /** The header size. */
    public void setTag(int tag) {
        this.tag = tag;
    }

    /** The global subroutine bias. */
    public void setLocaOffset(int locaOffset) {
        this.locaOffset = locaOffset;
    }

    /** The bias added to a global subroutine number (107, 1131 or 32768 by the count). */
    public int getGlobalBias() {
        return this.locaOffset;
    }
}

package com.spire.pdf.packages;

/**
 * The options a metafile filter is run with (BaseStreamFilter.decodeStream): the level of the
 * parse and its flags. Flag bit 1 asks for the metafile that a metafile embeds, when it embeds
 * one, to be played in its place. Above level 1 the parse stops at the first faulty record;
 * at level 1 it reads on and the caller looks at the error flag afterwards.
 * Under the same name stands the digest of an RSA signature service (DefaultProcessorChain):
 * MD2, the digest PdfNameTable2.DEFAULT names there.
 */
public class FilterOptions extends DigestSpecB {
    public static final int FLAG_EMBEDDED = 1;

    private int level;
    private int flags;

    public void setLevel(int level) {
        this.level = level;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    /** Whether a metafile that embeds another one is played as the embedded one. */
    public boolean isEmbedded() {
        return (flags & FLAG_EMBEDDED) != 0;
    }

    /** Whether the parse ends at the first record that sets the error flag. */
    public boolean getElement() {
        return level > 1;
    }
}

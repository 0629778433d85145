package com.spire.pdf.packages;

/**
 * How a document is converted to HTML: the kind of page it is written as (a fixed layout of
 * positioned elements, or flowing text), whether the content is split into frames, whether
 * those frames are laid out one below the other as pages, and how the output is written (its
 * images inline or in files of their own).
 */
public abstract class RenderConfig {

    /** The kind of page the document is written as. */
    public enum Kind {
        LEGACY, TEXT
    }

    /** How the output is written. */
    public interface Output {
        /** Whether images are written into the page itself rather than into files of their own. */
        boolean isInline();
    }

    public abstract Kind getKind();

    /** Whether the content is split into frames. */
    public abstract boolean isEnabled();

    /** Whether the frames are laid out one below the other as pages. */
    public abstract boolean isPaged();

    public abstract Output getOutput();
}

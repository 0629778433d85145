package com.spire.pdf.packages;

/**
 * Holds two short values and a flag for the {@link Cursor} it was created with.
 * <p>
 * The {@code source} cursor is assigned during construction and can be
 * accessed directly as a public final field.
 * </p>
 */
public final class ScanState
{
    public final Cursor source;

    public short first;

    public short second;

    public boolean enabled;

    public ScanState(Cursor source)
    {
        this.source = source;
    }
}

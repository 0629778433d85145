package com.spire.pdf.packages;

/**
 * A licence record of the form {@link DocumentInfo6} keeps: its name is its format's version,
 * it holds the identifier its licence is kept under, and it converts to and from the licence
 * it stands for.
 */
public abstract class DocumentInfoBase extends LinkTarget2 {

    private String identifier;

    /** Takes the licence's values into the record; gives the record. */
    public abstract LinkTarget2 loadFrom(LicenseConfig conf);

    /** The licence the record stands for. */
    public abstract LicenseConfig toConfig();

    @Override
    public abstract void setName(String name);

    @Override
    public abstract String getName();

    /** The record format's version: its name. */
    public String getVersion() {
        return getName();
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}

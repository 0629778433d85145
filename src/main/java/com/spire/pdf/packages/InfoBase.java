package com.spire.pdf.packages;

/**
 * A licence record of the form {@link DocumentInfo3} keeps: its format's version, the identifier
 * its licence is kept under, and the conversion to and from the licence it stands for.
 */
public abstract class InfoBase extends LinkTarget2 {

    private String identifier;

    public abstract String getVersion();

    public abstract void setVersion(String version);

    /** Takes the licence's values into the record; gives the record. */
    public abstract LinkTarget2 accept(LicenseConfig license);

    /** The licence the record stands for. */
    public abstract LicenseConfig createHandler();

    public String getIdentifier() {
        return this.identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}

package com.spire.pdf.packages;

/**
 * What a licence element holds beside its own values: its name, the version its name gives
 * (the one its licence format falls back to where no other is set) and the identifier that its
 * licence is kept under.
 */
public abstract class LicenseBase implements LicenseElement {

    /** The version the name gives, parsed when the name is set. */
    protected IntPairParser target;

    private String identifier;

    public abstract void setName(String name);

    public abstract String getName();

    /** The version the element's name gives. */
    public IntPairParser getFallbackConfig() {
        if (this.target == null) {
            this.target = IntPairParser.parse(getName());
        }
        return this.target;
    }

    /** The version the element's name gives (as {@link #getFallbackConfig()}). */
    public IntPairParser getVersion() {
        return getFallbackConfig();
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /** The key the licence is kept under: its identifier. */
    public String getKey() {
        return this.identifier;
    }
}

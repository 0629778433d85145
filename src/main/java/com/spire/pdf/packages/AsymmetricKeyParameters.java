package com.spire.pdf.packages;

/** A key that belongs to a set of domain parameters: private or public, with those parameters. */
public class AsymmetricKeyParameters extends AsymmetricKey {
    private final KeyContext parameters;

    protected AsymmetricKeyParameters(boolean privateKey, KeyContext parameters) {
        super(privateKey);
        this.parameters = parameters;
    }
}

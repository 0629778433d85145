package com.spire.pdf.packages;

/**
 * Object identifiers of the Camellia algorithms that enveloped CMS data is made with (RFC 3657):
 * Camellia-128, -192 and -256 in CBC mode, and the Camellia key wraps of those sizes. The name of
 * each is its identifier in dotted form.
 */
public enum GraphicsNames {
    KEY_A("1.2.392.200011.61.1.1.1.2"),
    KEY_B("1.2.392.200011.61.1.1.1.3"),
    KEY_C("1.2.392.200011.61.1.1.1.4"),
    KEY_D("1.2.392.200011.61.1.1.3.2"),
    KEY_E("1.2.392.200011.61.1.1.3.3"),
    KEY_F("1.2.392.200011.61.1.1.3.4");

    private final String name;

    GraphicsNames(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

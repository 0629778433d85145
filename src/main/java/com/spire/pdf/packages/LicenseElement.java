package com.spire.pdf.packages;

/**
 * An element of a licence as its reader builds it: it resolves against the licence it belongs
 * to, and a licence itself is one.
 */
public interface LicenseElement {

    LicenseElement resolve(LicenseConfig license);

    LicenseConfig asLicenseConfig();
}

package com.spire.pdf.packages;

/**
 * The IPv6 setting of the network configuration that the socket probe reads: whether IPv6 is
 * enabled. (It has nothing to do with the product licence.)
 */
public class LicenseHolder {
    public boolean enabled;
}

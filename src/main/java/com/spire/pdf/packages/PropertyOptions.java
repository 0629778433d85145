package com.spire.pdf.packages;

/**
 * The identifier under which the RIPEMD-160 registrar (PropertyRegistrar) aliases its keyed hash:
 * HMAC with RIPEMD-160 of the IANA security mechanisms arc (RFC 2104, 1.3.6.1.5.5.8.1.4).
 */
public interface PropertyOptions {
    ObjectIdentifier2 DEFAULT = new ObjectIdentifier2("1.3.6.1.5.5.8.1.4");
}

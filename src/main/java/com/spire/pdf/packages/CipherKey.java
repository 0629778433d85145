package com.spire.pdf.packages;

/**
 * The address of one end of a connection, as the sockets take and give it
 * (bind, connect, send to, the local and remote address). ElementRef, an IP
 * address with its port, is the one that they use.
 */
public interface CipherKey {

    /** The address family of the address (the sockets refuse one that differs from their own). */
    int getAddressFamily();

    /** The address in its socket form: the family in two bytes, then the family's fields. */
    ByteVector serialize();

    /** An address of this kind read from its socket form. */
    CipherKey create(ByteVector socketAddress);
}

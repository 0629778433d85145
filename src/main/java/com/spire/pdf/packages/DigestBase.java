package com.spire.pdf.packages;

/**
 * A message digest computed over the bytes fed to it: bytes are added with update, digest gives
 * the digest of all of them and starts over, reset drops what was added.
 */
public abstract class DigestBase {

    public abstract void update(byte[] input, int offset, int length);

    public abstract byte[] digest();

    public abstract void reset();
}

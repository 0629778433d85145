package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * An output stream that feeds every byte written to it into a MAC of the library's own
 * (a {@link MacAlgorithm}); the MAC is finished by whoever holds it.
 */
public class MacAlgorithmOutputStream extends OutputStream {

    private final MacAlgorithm mac;

    public MacAlgorithmOutputStream(MacAlgorithm mac) {
        this.mac = mac;
    }

    @Override
    public void write(int b) {
        mac.update((byte) b);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        mac.update(bytes, offset, length);
    }
}

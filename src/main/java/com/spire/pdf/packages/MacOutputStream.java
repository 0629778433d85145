package com.spire.pdf.packages;

import java.io.OutputStream;

import javax.crypto.Mac;

// An output stream that feeds every byte written to it into a MAC. It also holds hidden strings
// of the library, which stay hidden, so each one is handed back as it is.
public class MacOutputStream extends OutputStream {

    private final Mac mac;

    public MacOutputStream(Mac mac) {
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

    public static String decode(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }
}

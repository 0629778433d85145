package com.spire.pdf.packages;

/** The node key a {@link KeyExchangeBundle} is made with and keeps; the bundle reads none of its members. */
public interface KeyHolder {
}

package com.spire.pdf.packages;

/**
 * How the streams of a saved document are compressed; DEFAULT uses the
 * document's own setting.
 */
public enum CompressionMode {
    DEFAULT
}

package com.spire.pdf.packages;

/**
 * What a configuration entry is made for; the entry keeps nothing of it.
 */
public interface ConfigSource {
}

package com.spire.pdf.packages;

/**
 * What a configuration builder is made for: its settings are made with it and keep it, and no
 * member of it is asked for.
 */
public interface ConfigContext {
}

package com.spire.pdf.packages;

/**
 * The provider that made an image writer: what a writer keeps of where it came
 * from (the counterpart of {@link PageSourceOptions} for readers). The writers
 * of the library are made without one.
 */
public abstract class WriterConfig {
}

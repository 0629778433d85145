package com.spire.pdf.packages;

/** A certificate status that carries a date: a revocation, with when it took effect and why. */
public interface DatedValue extends SignerBase {
}

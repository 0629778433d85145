package com.spire.pdf.packages;

/** The listener a worker pool asks about its capacity. */
public class CapacityProvider {
}

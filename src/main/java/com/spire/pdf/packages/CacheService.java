package com.spire.pdf.packages;

/** The cache that a service registry hands to the services it holds. */
public class CacheService {
}

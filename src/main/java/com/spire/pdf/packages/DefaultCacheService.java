package com.spire.pdf.packages;

/** The cache that a service registry makes for itself when none was set. */
public class DefaultCacheService extends CacheService {
}

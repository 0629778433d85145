package com.spire.pdf.packages;

/**
 * Which members a reflection cache looks up; the cache takes every member, so no flag narrows it.
 */
public enum ReflectionFlags {
}

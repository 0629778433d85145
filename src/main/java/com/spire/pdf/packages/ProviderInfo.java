package com.spire.pdf.packages;

/**
 * The policy that decides whether credentials go with a request, as the
 * authentication registry ({@link ProviderRegistry}) keeps its default one.
 */
public interface ProviderInfo {
}

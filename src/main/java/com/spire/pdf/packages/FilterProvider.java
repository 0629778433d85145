/*
 * Provider whose sink factory returns a new BlockCipherEngine on each call; the public constructor
 * ignores its context.
 */
package com.spire.pdf.packages;

public class FilterProvider extends ZipEntryChecker {

    public FilterProvider(ProviderContext context) {
        this();
    }

    private FilterProvider() {
    }

    @Override
    public BlockCipher2 newSink() {
        return new BlockCipherEngine();
    }

    @Override
    public String getKindName() {
        return TextDecoder.decode("");
    }
}

/*
 * Stream factory that reports itself disabled, returns null for unnamed requests and forwards
 * named requests to a TertiaryStreamFactory.
 */
package com.spire.pdf.packages;

/**
 * Passes named stream requests on to the NTLM module ({@link TertiaryStreamFactory}).
 */
public class FallbackStreamFactory implements StreamFactory {

    private StreamFactory fallback = new TertiaryStreamFactory();

    @Override
    public String getName() {
        return "";
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public ParameterSpec createStream(WebRequest buffer, EntryRegistry options) {
        return null;
    }

    @Override
    public ParameterSpec createNamedStream(
            String filename, 
            WebRequest buffer, 
            EntryRegistry options) {
        // fallback starts non-null and is never reassigned here, so named requests reach it.
        return fallback == null 
            ? null 
            : fallback.createNamedStream(filename, buffer, options);
    }
}

package com.spire.pdf.packages;

/**
 * Passes named stream requests on to a default stream factory.
 */
public class FallbackStreamFactory implements StreamFactory {

    private StreamFactory fallback = new DefaultStreamFactory();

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
        return fallback == null 
            ? null 
            : fallback.createNamedStream(filename, buffer, options);
    }
}

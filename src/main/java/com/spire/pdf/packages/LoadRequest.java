package com.spire.pdf.packages;

/**
 * A request to load a style sheet that another one imports: the location the import names,
 * handed to the resolver that reads it.
 */
public class LoadRequest {
    private final String location;

    public LoadRequest(String location) {
        this.location = location;
    }
}

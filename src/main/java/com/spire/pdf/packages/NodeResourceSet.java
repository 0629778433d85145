package com.spire.pdf.packages;

/**
 * The resources of a laid-out node, kept with the node's settings block they were declared in.
 */
public class NodeResourceSet extends ResourceSet {
    private final SettingsBlock settings;

    public NodeResourceSet(SettingsBlock settings) {
        this.settings = settings;
    }
}

package com.spire.pdf.packages;

/**
 * The parameters handed to an image encoder, one {@link ResourceHandle} a parameter (quality,
 * compression, frame mode); the caller fills the slots after creating the list.
 */
public class ResourceArray {
    private ResourceHandle[] items;

    public ResourceArray(int count) {
        this.items = new ResourceHandle[count];
    }

    public ResourceHandle[] getItems() {
        return this.items;
    }
}

package com.spire.pdf.packages;

/** The content of a node built from its components: the registry of its keyed values. */
public class ElementType2 extends Content {

    private final ItemRegistry registry;

    public ElementType2(ItemRegistry registry) {
        this.registry = registry;
    }

    public ItemRegistry getRegistry() {
        return registry;
    }
}

package com.spire.pdf.packages;

/** Registers the name and value table of an integer enumeration with the type registry. */
public final class EnumRegistry {

    private EnumRegistry() {
    }

    public static void register(TypeMapBase map) {
        TypeRegistry4.register(map);
    }
}

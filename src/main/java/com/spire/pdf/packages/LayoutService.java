package com.spire.pdf.packages;

/**
 * The service that finds the provider of a source of fonts: a folder of font files, or a font
 * collection file, named by its path or by a family's name. It is the resolver of font providers
 * under the names its callers use; each hands on to {@link #resolve}.
 */
public interface LayoutService extends FontProviderResolver {

    /** The provider of the fonts at the path (a folder, or a font collection file). */
    default FontProvider getProvider(String path) {
        return resolve(path);
    }

    /** The provider of the fonts of the named family, or null where none is known. */
    default FontProvider findProvider(String familyName) {
        return resolve(familyName);
    }
}

package com.spire.pdf.packages;

import java.util.Locale;

/**
 * The drawing environment of the machine: the fonts it has, their family names (in a
 * language, or as they are), and graphics that draw into an image.
 */
public abstract class LocalizedNameSource {

    /** Graphics that draw into the image. */
    public abstract FontMetrics createReader(Image image);

    /** Every font the environment has. */
    public abstract FontKey2[] getEntries();

    /** The family names of the fonts, as the locale gives them. */
    public abstract String[] getDisplayNames(Locale locale);

    /** The family names of the fonts. */
    public abstract String[] getNames();
}

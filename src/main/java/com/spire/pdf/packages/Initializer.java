package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

import java.util.Iterator;
import java.util.TreeSet;

/**
 * The installed fonts as the font name sources list them: set up once with the index of
 * installed fonts (each font's name to the file that holds it), it gives each font as a plain
 * one-point key and the font names in order.
 */
public final class Initializer {
    private static final Initializer INSTANCE = new Initializer();

    private Hashtable fontIndex;

    private Initializer() {
    }

    /** Takes the index of installed fonts. */
    public static void initialize(Hashtable fontIndex) {
        INSTANCE.fontIndex = fontIndex;
    }

    public static Initializer getInstance() {
        return INSTANCE;
    }

    /** Each installed font, plain and one point in size. */
    public FontKey2[] getEntries() {
        String[] names = getNames();
        FontKey2[] entries = new FontKey2[names.length];
        for (int i = 0; i < names.length; i++) {
            entries[i] = new FontKey2(names[i], 0, 1);
        }
        return entries;
    }

    /** The names of the installed fonts, each once, in order. */
    public String[] getNames() {
        TreeSet<String> names = new TreeSet<String>();
        if (this.fontIndex != null) {
            for (Iterator it = this.fontIndex.keySet().iterator(); it.hasNext();) {
                Object name = it.next();
                if (name != null) {
                    names.add(name.toString());
                }
            }
        }
        return names.toArray(new String[0]);
    }
}

package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * Maps the character codes 32&ndash;255 to the private-use codes U+F020&ndash;U+F0FF under which a
 * symbol font's Microsoft symbol cmap lists its glyphs; on Linux no system layer makes that move
 * for a font lookup, so the registry asks for it.
 *
 * @see CharTransformer
 */
public class LinuxTypeHandler extends CharTransformer {
    private static final int SYMBOL_BASE = 0xF000;

    private static Hashtable charMap = new Hashtable();

    public LinuxTypeHandler() {
        super(charMap);
    }

    static {
        for (int code = 0x20; code <= 0xFF; code++) {
            charMap.addItem(code, SYMBOL_BASE + code);
        }
    }
}

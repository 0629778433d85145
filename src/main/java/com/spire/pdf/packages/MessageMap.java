package com.spire.pdf.packages;

import java.util.HashMap;

/**
 * The message texts of MessageKeys, by message key. The texts are the library's hidden ones and
 * are not decoded here, so the map holds only the texts put into it; a key with no text is
 * reported by its number.
 */
public class MessageMap extends HashMap<Integer, String> {
    private static final long serialVersionUID = 1L;
}

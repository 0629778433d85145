package com.spire.pdf.packages;

/**
 * Holds four string arrays and an integer count.
 */
public class StringArrayBundle {


    public String[] keys;

    public int size;


    public String[] attributes;


    public String[] values;


    public String[] extras;

    private StringArrayBundle(String[] keys, int size, String[] attributes,
                          String[] values, String[] extras) {
        this.keys = keys;
        this.size = size;
        this.attributes = attributes;
        this.values = values;
        this.extras = extras;
    }

    /**
     * Creates an instance; the last argument is not used.
     */

    public StringArrayBundle(String[] keys, int size, String[] attributes,
                         String[] values, String[] extras, FormatTable t) {
        this(keys, size, attributes, values, extras);

    }

}

/*
 * Holds a key and a value set at construction, with no setters; the constructor takes the key
 * first, then the value.
 */
package com.spire.pdf.packages;

public class NameValuePair3 {
    private String value;
    private String key;

    public NameValuePair3(String key, String value) {
        this.value = value;
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }
}

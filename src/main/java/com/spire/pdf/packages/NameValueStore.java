package com.spire.pdf.packages;

// An element's attributes as names and values, by name and by position.
public interface NameValueStore {

    String[] getNames();

    String[] getValues();

    String getValue(String name);

    int count();

    String getNameAt(int index);

    String getValueAt(int index);

    boolean isEmpty();
}

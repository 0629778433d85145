package com.spire.ms.System.Collections;

/**
 * Walks a dictionary; the current item is a key and its value.
 */
public interface IDictionaryEnumerator extends IEnumerator {

    DictionaryEntry getEntry();

    Object getKey();

    Object getValue();
}

package com.spire.ms.System.Collections;

/**
 * Gives the hash code a table files a key under.
 */
public interface IHashCodeProvider {

    int hashCode(Object obj);
}

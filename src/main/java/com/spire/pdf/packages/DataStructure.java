package com.spire.pdf.packages;

/** An object that stands for an encoded structure and gives that encoding. */
public interface DataStructure {
    byte[] getData();
}

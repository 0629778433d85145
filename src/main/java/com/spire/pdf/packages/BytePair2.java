package com.spire.pdf.packages;

/** The parameters (keys, initial vectors, salts) a cipher or a byte generator is set up with. */
public interface BytePair2 {
}

package com.spire.pdf.packages;

/**
 * What gives a {@link MerkleTreeSigner} its digests: a new digest instance each time it is asked.
 */
public interface SignerProvider {
    BlockCipher getCipher();
}

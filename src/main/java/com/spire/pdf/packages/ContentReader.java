/*
 * Turns an armored block into an object using a key-pair parser. It scans the block headers to
 * learn whether the content is encrypted and which algorithm header applies. Plain content goes
 * straight to the parser. Encrypted content is wrapped, together with the parser, in a cipher spec
 * for later decryption. Any I/O or argument failure is rethrown as a chained I/O exception, with
 * an encryption-specific message when the block was marked encrypted.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.List;
import java.util.StringTokenizer;

public class ContentReader implements BlockReader {
  
  public final ObjectParser2 source;
  
  private final KeyPairParser factory;
  
  public ContentReader(ObjectParser2 source, KeyPairParser factory) {
    this.source = source;
    this.factory = factory;
  }
  
  @Override
  public Object read(ArmoredBlock block) throws IOException {
    boolean encrypted = false;
    String algo = null;
    // A header matching the encrypted name and value only sets the flag. A later header with the
    // algorithm name overwrites any earlier algorithm value, so the last one wins.
    for (ArmoredHeader h : (List<ArmoredHeader>) block.getHeaders()) {
      if (h.getName().equals(ResourceBuilder.xorDecode("")) && h.getValue().equals(PdfEmbeddedEntry.decodeString(""))) {
        encrypted = true;
        continue;
      } 
      if (h.getName().equals(ResourceBuilder.xorDecode("")))
        algo = h.getValue(); 
    } 
    byte[] data = block.getContent();
    try {
      // The first token of the algorithm header names the cipher and the second is converted to
      // the passphrase bytes. If the header was absent, algo is null and the tokenizer throws a
      // NullPointerException, which neither catch clause handles.
      if (encrypted) {
        StringTokenizer algoSpec = new StringTokenizer(algo, "");
        String encryptionAlgo = algoSpec.nextToken();
        byte[] passphrase = ByteCodec4.encodeStringToBytes(algoSpec.nextToken());
        // Decryption is not done here. The raw content and the parser are handed to the cipher
        // spec so it can decrypt and parse later.
        return new CipherSpec2(encryptionAlgo, passphrase, data, this.factory);
      } 
      return this.factory.parse(data);
    } catch (IOException e) {
      if (encrypted)
        throw new ChainedIOException(PdfEmbeddedEntry.decodeString(""), e); 
      throw new ChainedIOException(e.getMessage(), e);
    } catch (IllegalArgumentException e) {
      if (encrypted)
        throw new ChainedIOException(ResourceBuilder.xorDecode(""), e); 
      throw new ChainedIOException(e.getMessage(), e);
    } 
  }
}

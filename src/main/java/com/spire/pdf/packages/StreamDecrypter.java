/*
 * Decrypts stream bytes with a private key, choosing a KeyEngine from the key's class at
 * construction and delegating each transform call to it. Every argument check runs before any
 * field is set, so a rejected call throws without storing anything. When CryptoFactory.usesCodec
 * reports that the data block needs one, an ImageCodec must be supplied, and transform then routes
 * through processWithCodec.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class StreamDecrypter extends ByteTransformer
{
  public PdfReader reader;
  public DataBlock2 block;
  public AsymmetricKey key;
  public ImageCodec imageCodec;
  public KeyEngine engine;

  /**
   * Passes no codec, so it throws for blocks that require one.
   */
  public StreamDecrypter(DataBlock2 newStartValue, PdfReader newCode, AsymmetricKey newEndValue)
  {
    this(newStartValue, newCode, newEndValue, null);
  }

  public StreamDecrypter(DataBlock2 newStartValue, PdfReader newCode, AsymmetricKey newEndValue, ImageCodec codec)
  {
    if (newCode == null) {
      throw new IllegalArgumentException(TextDecoder.decode(""));
    }
    if (newCode.isEmpty()) {
      throw new IllegalArgumentException(MessageDecoder.decode(""));
    }
    if (newEndValue == null) {
      throw new IllegalArgumentException(TextDecoder.decode(""));
    }
    if (!newEndValue.isPrivate()) {
      throw new IllegalArgumentException(MessageDecoder.decode(""));
    }
    if (CryptoFactory.usesCodec(newStartValue) && codec == null) {
      throw new IllegalArgumentException(TextDecoder.decode(""));
    }
    // The engine is chosen by the key's type.
    if (newEndValue instanceof BigIntObject) {
      this.engine = new ModulusKeyEngine();
    } else if (newEndValue instanceof GroupKey) {
      this.engine = new GroupKeyEngine();
    } else {
      // Keys of any other class are rejected with a message that ends in the class name.
      if (!(newEndValue instanceof DsaPrivateKey2)) {
        throw new IllegalArgumentException(new StringBuilder()
            .insert(0, MessageDecoder.decode("")).append(newEndValue.getClass().getName())
            .toString());
      }
      this.engine = new CurveKeyEngine();
    }
    // The engine is initialized with the block before the fields are stored.
    this.engine.init(newStartValue);
    this.block = newStartValue;
    this.reader = newCode;
    this.key = newEndValue;
    this.imageCodec = codec;
  }

  @Override
  public ImageCodec getImageCodec()
  {
    return this.imageCodec;
  }

  @Override
  public PdfReader getReader()
  {
    return this.reader;
  }

  @Override
  public byte[] transform(byte[] material)
    throws IOException
  {
    try
    {
      // A PdfException3 from the engine surfaces as a CodedIoException with code 80, matching the
      // IOException signature.
      return CryptoFactory.usesCodec(this.block) ? this.engine.processWithCodec(this.imageCodec, this.key, material) : this.engine.process(this.key, material);
    }
    catch (PdfException3 e)
    {
      throw new CodedIoException((short)80);
    }
  }
}

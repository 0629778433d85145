/*
 * Wraps a DistributionPoint2, either given directly or decoded from bytes through
 * AsnObject.fromByteArray, and exposes its named fields and the signature held in its tagged
 * getReasons value. Field lookups go through findField, a linear scan over the fields read once in
 * the constructor. Both verification paths require tag 1, decode a SigningKeyProof from the choice
 * and end in verifySignature. verifyWithKeystore first checks a password-based MAC against the
 * public key from getVerificationContext.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class DigitalSignatureHandler
{
  public static final int VALUE_NONE = 0;
  public static final int VALUE_NAME = 1;
  public static final int VALUE_STRING = 2;
  public static final int VALUE_NUMBER = 3;
  /**
   * Null when the name object has no fields; findField and hasAcroForm treat null as having no
   * fields at all.
   */
  private final ItemSequence2 fields;
  private final DistributionPoint2 document;
  
  public DigitalSignatureHandler(DistributionPoint2 document)
  {
    this.document = document;
    this.fields = document.getDistributionPointName().getFields();
  }
  
  public DigitalSignatureHandler(byte[] data)
    throws IOException
  {
    // Decoding happens in openDocument before delegation, so malformed bytes fail here and no
    // half-built handler is returned.
    this(openDocument(data));
  }
  
  /**
   * The first entry whose name equals the argument wins. Returns null when there are no fields or
   * nothing matches.
   */
  private EncodableEntry findField(ObjectIdentifier2 name)
  {
    if (this.fields != null)
    {
      EncodableEntry[] pairs = this.fields.getItems();
      for (int i = 0; i != pairs.length; i++) {
        if (pairs[i].getName().equals(name)) {
          return pairs[i];
        }
      }
    }
    return null;
  }
  
  /**
   * The verifier is created for the proof's algorithm. The bytes streamed into it are the signing
   * input when one is present, otherwise the document's name object. The result is what the
   * verifier reports for the signature bytes.
   */
  private boolean verifySignature(DocumentFactory verifier, SigningKeyProof info)
    throws CryptoException
  {
    VerifierResult ctx = null;
    try
    {
      ctx = verifier.create(info.getAlgorithm());
    }
    catch (EncryptionException e)
    {
      // Creation failures are rethrown as CryptoException, keeping the original message and cause.
      throw new CryptoException(StringDescrambler.decode("") + e.getMessage(), e);
    }
    if (info.getSigningInput() != null) {
      PdfStreamHelper.writeTo(info.getSigningInput(), ctx.getOutputStream());
    } else {
      PdfStreamHelper.writeTo(this.document.getDistributionPointName(), ctx.getOutputStream());
    }
    return ctx.verify(info.getSignature().getBytes());
  }
  
  private static DistributionPoint2 openDocument(byte[] data)
    throws IOException
  {
    try
    {
      // Cast and argument errors raised while decoding are rewrapped as ExtensionException, with
      // the original message and cause kept.
      return DistributionPoint2.getInstance(AsnObject.fromByteArray(data));
    }
    catch (ClassCastException e)
    {
      throw new ExtensionException(StringDescrambler.decode("") + e.getMessage(), e);
    }
    catch (IllegalArgumentException e)
    {
      throw new ExtensionException(SignatureGenerator.decodeString("") + e.getMessage(), e);
    }
  }
  
  public boolean hasAcroForm()
  {
    return this.fields != null;
  }
  
  /**
   * Requires tag 1 and refuses a signing input that carries a MAC, because that case needs a
   * password and goes through verifyWithKeystore.
   */
  public boolean verifyDocumentSignature(DocumentFactory verifier)
    throws CryptoException, IllegalStateException
  {
    TaggedChoice4 sigField = this.document.getReasons();
    if (sigField.getTag() != 1) {
      throw new IllegalStateException(SignatureGenerator.decodeString(""));
    }
    SigningKeyProof info = SigningKeyProof.getInstance(sigField.getValue());
    if ((info.getSigningInput() != null) && (info.getSigningInput().getPublicKeyMac() != null)) {
      throw new IllegalStateException(StringDescrambler.decode(""));
    }
    return verifySignature(verifier, info);
  }
  
  public DistributionPoint2 getDocument()
  {
    return this.document;
  }
  
  /**
   * Requires tag 1 and a signing input with no sender. The signature is checked only after the MAC
   * matches the password and the verification-context public key. A failed MAC returns false
   * without running the signature check.
   */
  public boolean verifyWithKeystore(DocumentFactory verifier, PasswordHasher digestCalculatorProvider, char[] password)
    throws CryptoException, IllegalStateException
  {
    TaggedChoice4 sigField = this.document.getReasons();
    if (sigField.getTag() != 1) {
      throw new IllegalStateException(SignatureGenerator.decodeString(""));
    }
    SigningKeyProof info = SigningKeyProof.getInstance(sigField.getValue());
    if ((info.getSigningInput() == null) || (info.getSigningInput().getSender() != null)) {
      throw new IllegalStateException(StringDescrambler.decode(""));
    }
    PairSequence2 cms = info.getSigningInput().getPublicKeyMac();
    PasswordMacVerifier contextProvider = new PasswordMacVerifier(digestCalculatorProvider);
    if (contextProvider.verifyMac(cms, password, getVerificationContext().getPublicKey())) {
      return verifySignature(verifier, info);
    }
    return false;
  }
  
  public byte[] toBytes()
    throws IOException
  {
    return this.document.getEncoded();
  }
  
  public boolean hasField(ObjectIdentifier2 oid)
  {
    return findField(oid) != null;
  }
  
  /**
   * Only three known names are mapped to wrapper types. Any other name, present or not, gives
   * null.
   */
  public TokenProvider getField(ObjectIdentifier2 name)
  {
    EncodableEntry pair = findField(name);
    if (pair != null)
    {
      if (pair.getName().equals(NameConstants.derivedKeyF)) {
        return new NameValue(NameValueParser.getInstance(pair.getValue()));
      }
      if (pair.getName().equals(NameConstants.derivedKeyC)) {
        return new DocumentSource(TextString.fromObject(pair.getValue()));
      }
      if (pair.getName().equals(NameConstants.derivedKeyD)) {
        return new TokenHolder(AlgorithmParams.getInstance(pair.getValue()));
      }
    }
    return null;
  }
  
  public boolean hasFieldRoot()
  {
    return this.document.getReasons() != null;
  }
  
  /**
   * False unless the tag is 1. With tag 1, the result is whether the signing input carries a MAC.
   */
  public boolean isSignedField()
  {
    boolean ready = false;
    TaggedChoice4 sigField = this.document.getReasons();
    if (sigField.getTag() == 1)
    {
      SigningKeyProof info = SigningKeyProof.getInstance(sigField.getValue());
      ready = info.getSigningInput().getPublicKeyMac() != null;
    }
    return ready;
  }
  
  public Asn1Identifier getVerificationContext()
  {
    return this.document.getDistributionPointName().getContext();
  }
  
  /**
   * Expects getReasons to be non-null; hasFieldRoot reports that.
   */
  public int getFieldRootType()
  {
    return this.document.getReasons().getTag();
  }
}

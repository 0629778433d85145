/*
 * Wraps a signed-data document that must carry exactly one signer, and extracts from it the
 * certificate-info content and a certificate digest taken from one of two signed attributes.
 * validate checks the reference certificate from a VerificationProcess against that digest and
 * against the digest's optional parameters. It then checks that the certificate is valid at the
 * parsed date and finally verifies the signer's own signature through the process. Parse and
 * stream errors come out as ChainedException and failed checks as InvalidSignatureException.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Date;

public class PdfSigner {
  public PdfDocument2 document;
  
  public SignerRecord signerInfo;
  
  public CertificateInfo2 certChain;
  
  public Date timestamp;
  
  public SignerCertDigest signatureInfo;

  /**
   * Needed as a static helper because a try block cannot wrap the this(...) call in the CertBlock
   * constructor; the rethrow passes the StreamException's cause, not the exception itself.
   */
  private static PdfDocument2 openDocument(CertBlock signedData) throws ChainedException {
    try {
      return new PdfDocument2(signedData);
    } catch (StreamException e) {
      throw new ChainedException(SignerStrings.decodeString("") + e.getMessage(), e.getCause());
    } 
  }
  
  // XOR-decodes from the end, alternating between two keys
  public static String decodeString(Object o) {
    String s = (String) o;
    int length = s.length();
    char[] chars = new char[length];
    int i = length - 1;
    while (i >= 0) {
      char c = s.charAt(i);
      int next = i - 1;
      chars[i] = (char) (c ^ 0x5d);
      if (next < 0)
        break; 
      i = next - 1;
      chars[next] = (char) (s.charAt(next) ^ 0x53);
    } 
    return new String(chars);
  }
  
  public PdfSigner(PdfDocument2 doc) throws ChainedException, IOException {
    this.document = doc;
    // The content type must match the signed-data identifier exactly, or construction stops here.
    if (!this.document.getContentType().equals(Config2.SIGNED_DATA_TYPE.getIdentifier()))
      throw new InvalidSignatureException(SignatureStrings.decodeString("")); 
    Collection signerInfos = this.document.getSignerInfos().getCollection();
    // Zero signers and several signers are rejected alike, and the count is added to the message.
    if (signerInfos.size() != 1)
      throw new IllegalArgumentException(SignerStrings.decodeString("") + signerInfos
          .size() + SignatureStrings.decodeString("")); 
    this.signerInfo = (SignerRecord) signerInfos.iterator().next();
    try {
      CmsContent content = this.document.getContent();
      // The content is re-encoded to bytes and parsed again so it can be read as a
      // CertificateInfo2 structure.
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      content.writeTo(bos);
      ParserStream aIn = new ParserStream(new ByteArrayInputStream(bos.toByteArray()));
      this.certChain = new CertificateInfo2(CertificateInfoData.getInstance(aIn
            .readObject()));
      // The primary attribute is tried first, the fallback is read only when the primary is
      // absent, and a signer with neither is rejected. Only the first element of the attribute
      // value, and the first name or item inside it, is used.
      PairSequence3 signingTimeAttr = this.signerInfo.getSignedAttributes().getFirst(Config2.ATTR_ID_PRIMARY);
      if (signingTimeAttr != null) {
        ExtensionSequence3 extensionSequence = ExtensionSequence3.getInstance(signingTimeAttr
            .getSecond().getElementAt(0));
        this
          .signatureInfo = new SignerCertDigest(this, 
            TaggedBytes.from(extensionSequence
              .getGeneralNames()[0]));
      } else {
        PairSequence3 signingTimeAttr2 = this.signerInfo.getSignedAttributes().getFirst(Config2.ATTR_ID_FALLBACK);
        if (signingTimeAttr2 != null) {
          SequencePair extensionSequence = SequencePair.getInstance(
              signingTimeAttr2.getSecond().getElementAt(0));
          this
            .signatureInfo = new SignerCertDigest(this, 
              EncryptedDataInfo.getInstance(extensionSequence.getItems()[0]));
        } else {
          throw new InvalidSignatureException(SignerStrings.decodeString(""));
        } 
      } 
    } catch (StreamException e) {
      // The wrapped exception becomes the cause, not the StreamException.
      throw new ChainedException(e.getMessage(), e.getWrappedException());
    } 
  }
  
  public PdfSigner(CertBlock signedData) throws ChainedException, IOException {
    this(openDocument(signedData));
  }
  
  public PathCertificate getEncoding() {
    return this.document.getEncoding();
  }
  
  public PathCertificate getRevision() {
    return this.document.getRevision();
  }
  
  public PathCertificate getTrailer() {
    return this.document.getTrailer();
  }
  
  public PdfDocument2 getDocument() {
    return this.document;
  }

  /** The signed data the token is, as a response carries it. */
  public PdfDocument2 getResponse() {
    return this.document;
  }
  
  public DerKeyWrapper getIssuer() {
    return this.signerInfo.getIssuer();
  }
  
  public byte[] getBytes() throws IOException {
    return this.document.getBytes();
  }
  
  public MultiValueTable getSignedAttributes() {
    return this.signerInfo.getSignedAttributes();
  }
  
  public MultiValueTable getSignerCert() {
    return this.signerInfo.getSignerCert();
  }
  
  public void validate(VerificationProcess process) throws ChainedException, InvalidSignatureException {
    // The process must be ready before any hashing is done.
    if (!process.isReady())
      throw new IllegalArgumentException(SignatureStrings.decodeString("")); 
    try {
      CertificateWrapper4 signerObjectSource = process.getReference();
      // Hashes the DER encoding of the reference certificate with the algorithm named in the
      // stored digest, then compares the result byte by byte with the stored digest value.
      ContentWriter3 acceptor = process.createWriter(this.signatureInfo.getAlgorithm());
      OutputStream stream = acceptor.getOutputStream();
      stream.write(signerObjectSource.toDer());
      stream.close();
      if (!ArrayUtils.areEqual(this.signatureInfo.getData(), acceptor.getDigest()))
        throw new InvalidSignatureException(SignerStrings.decodeString("")); 
      // With no parameters, the key and name checks are skipped entirely.
      if (this.signatureInfo.getParameters() != null) {
        AlgorithmIntegerPair inst = new AlgorithmIntegerPair(signerObjectSource.getCertificate());
        if (!this.signatureInfo.getParameters().getKey().equals(inst.getValue()))
          throw new InvalidSignatureException(SignatureStrings.decodeString("")); 
        GeneralName[] generalNames = this.signatureInfo.getParameters().getExtensions().getNames();
        boolean isServerInfo = false;
        // look for a directory name (tag 4) matching the certificate's
        for (int i = 0; i != generalNames.length; i++) {
          if (generalNames[i].getTag() == 4 && 
            DistinguishedName.getInstance(generalNames[i].getNameValue()).equals(
              DistinguishedName.getInstance(inst.getAlgorithm()))) {
            isServerInfo = true;
            break;
          } 
        } 
        // Also fails when the names array is empty.
        if (!isServerInfo)
          throw new InvalidSignatureException(SignerStrings.decodeString("")); 
      } 
      // The certificate is checked for validity at the parsed date only after it has matched the
      // digest, and the signer's signature is verified last.
      SignatureUtils.validateSignedData(signerObjectSource);
      if (!signerObjectSource.isValidAt(this.certChain.getParsedDate()))
        throw new InvalidSignatureException(SignatureStrings.decodeString("")); 
      if (!this.signerInfo.verify(process))
        throw new InvalidSignatureException(SignerStrings.decodeString("")); 
    } catch (StreamException e) {
      // Uses the inner exception as the cause when the StreamException carries one.
      if (e.getWrappedException() != null)
        throw new ChainedException(e.getMessage(), e.getWrappedException()); 
      throw new ChainedException(SignatureStrings.decodeString("") + e, e);
    } catch (IOException e) {
      throw new ChainedException(SignerStrings.decodeString("") + e, e);
    } catch (EncryptionException e) {
      throw new ChainedException(SignatureStrings.decodeString("") + e.getMessage(), e);
    } 
  }
  
  public boolean isValidFor(VerificationProcess process) throws ChainedException {
    try {
      // Verifies the signer's signature alone, without the digest, parameter and date checks that
      // validate performs.
      return this.signerInfo.verify(process);
    } catch (StreamException e) {
      if (e.getWrappedException() != null)
        throw new ChainedException(e.getMessage(), e.getWrappedException()); 
      throw new ChainedException(SignerStrings.decodeString("") + e, e);
    } 
  }
  
  public CertificateInfo2 getCertChain() {
    return this.certChain;
  }
}

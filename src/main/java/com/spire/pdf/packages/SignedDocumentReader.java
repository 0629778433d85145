/*
 * Parses signed data from bytes or a stream (through CmsUtil) or directly from a CertBlock. It
 * keeps certificate info, the signer's security info, a catalog built from the signed set, and an
 * optional structure. All of these are extracted once in the constructor, and the getters read
 * from the stored parts.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.LinkedListNode;

import java.io.IOException;
import java.io.InputStream;

public class SignedDocumentReader
{
  public CertBlock source;
  private AlgorithmIdentifier2 securityInfo;
  private CertInfo certInfo;
  public Document4 catalog;
  private Asn1Set structure;

  public SignedDocumentReader(CertBlock paramSignedData)
    throws StreamException
  {
    this.source = paramSignedData;
    try
    {
      SignedData localSignedData = SignedData.getInstance(paramSignedData.getContent());
      // Certificate info is optional; when it is absent, getCertInfo returns null.
      if (localSignedData.getCertInfo() != null)
        this.certInfo = new CertInfo(localSignedData.getCertInfo());
      Asn1Set localDerSet = localSignedData.getCatalog();
      PdfLinkAnnotationInfo localSignerInfo = localSignedData.getLinkInfo();
      this.securityInfo = localSignerInfo.getFlags();
      ContentStream localDigestAlgorithmIdentifierFinder = new ContentStream(localSignerInfo.getExtras().getOctets());
      // Needs securityInfo set beforehand, since it supplies both the name lookup and the stream
      // source handed to the catalog factory.
      this.catalog = AlgorithmRegistry7.create(localDerSet, NameValuePair2.fromObject(this.securityInfo), new ContextualStreamSource(this.securityInfo, localDigestAlgorithmIdentifierFinder));
      this.structure = localSignedData.getStructure();
    }
    catch (ClassCastException localClassCastException)
    {
      // Casting and argument errors raised while parsing are both rethrown as StreamException,
      // with the cause kept.
      throw new StreamException(StringDecoderE.decodeString(""), localClassCastException);
    }
    catch (IllegalArgumentException localIllegalArgumentException)
    {
      throw new StreamException(LinkedListNode.decodeString(""), localIllegalArgumentException);
    }
  }

  private byte[] readBytes(Asn1Encodable paramDEREncodable)
    throws IOException
  {
    return paramDEREncodable != null ? paramDEREncodable.toAsn1Object().getEncoded() : null;
  }

  public MultiValueTable getStructureTree()
  {
    // A new MultiValueTable wraps the structure on every call; the result is null when the signed
    // data had none.
    return this.structure == null ? null : new MultiValueTable(this.structure);
  }

  public byte[] getRawBytes()
  {
    try
    {
      return readBytes(this.securityInfo.getValue());
    }
    catch (Exception localIOException)
    {
      // Any failure while encoding is rethrown unchecked, with the original exception's text
      // appended to the message.
      throw new RuntimeException(new StringBuilder().insert(0, StringDecoderE.decodeString("")).append(localIOException).toString());
    }
  }

  public CertBlock getSource()
  {
    return this.source;
  }

  public CertInfo getCertInfo()
  {
    return this.certInfo;
  }

  public byte[] getBytes()
    throws IOException
  {
    return this.source.getBytes();
  }

  public AlgorithmIdentifier2 getSecurityInfo()
  {
    return this.securityInfo;
  }

  public Document4 getCatalog()
  {
    return this.catalog;
  }

  public String getVersionString()
  {
    return this.securityInfo.copyName().getString();
  }

  public SignedDocumentReader(InputStream paramInputStream)
    throws StreamException
  {
    this(CmsUtil.readObject(paramInputStream));
  }

  // Reverses the alternating-key XOR applied to the string, walking from the end
  public static String unscramble(Object paramObject)
  {
    String str = (String)paramObject;
    char[] arrayOfChar = new char[str.length()];
    int i = arrayOfChar.length - 1;
    while (i >= 0) {
      int j = str.charAt(i);
      int k = i - 1;
      // Keys here are 0x0C for the last position and every second one before it, and 0x51 for the
      // rest.
      arrayOfChar[i] = (char)(j ^ 0xC);
      if (k < 0)
        break;
      i = k - 1;
      arrayOfChar[k] = (char)(str.charAt(k) ^ 0x51);
    }
    return new String(arrayOfChar);
  }

  public SignedDocumentReader(byte[] paramArrayOfByte)
    throws StreamException
  {
    this(CmsUtil.parseObjectBytes(paramArrayOfByte));
  }
}

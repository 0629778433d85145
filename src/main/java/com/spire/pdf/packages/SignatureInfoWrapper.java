package com.spire.pdf.packages;

import java.util.Date;

public class SignatureInfoWrapper
{
  private KeyedSequence response;
  private SignedResponseData delegate;

  // Reverses the alternating-key XOR applied to the string, walking from the end
  public static String unscramble(Object paramObject)
  {
    String str = (String)paramObject;
    char[] arrayOfChar = new char[str.length()];
    int i = arrayOfChar.length - 1;
    while (i >= 0) {
      int j = str.charAt(i);
      int k = i - 1;
      arrayOfChar[i] = (char)(j ^ 0xA);
      if (k < 0)
        break;
      i = k - 1;
      arrayOfChar[k] = (char)(str.charAt(k) ^ 0x34);
    }
    return new String(arrayOfChar);
  }

  public ValueWrapper getAttributes()
  {
    return new ValueWrapper(this.delegate.getAttributes());
  }

  public ContextSource getEntries()
  {
    return this.delegate.getEntries();
  }

  public int getCount()
  {
    return this.delegate.getCount().getNumber().intValue() + 1;
  }

  public SignerDetails[] getItems()
  {
    SequenceReader localDerSequence = this.delegate.getItems();
    SignerDetails[] arrayOfKLVPair = new SignerDetails[localDerSequence.size()];
    int m = 0;
    int i = 0;
    while (m != arrayOfKLVPair.length)
    {
      SignerDetails localKLVPair = new SignerDetails(ProtectionEntry.getInstance(localDerSequence.getElementAt(i)));
      int j = i + 1;
      arrayOfKLVPair[i] = localKLVPair;
      m = j;
      i = j;
    }
    return arrayOfKLVPair;
  }

  public SignatureInfoWrapper(SignedResponseData paramSignatureInfo)
  {
    this.delegate = paramSignatureInfo;
  }

  /** The basic response (RFC 6960, 4.2.1) the response data stands in, signed. */
  public SignatureInfoWrapper(KeyedSequence basicResponse)
  {
    this.response = basicResponse;
    this.delegate = basicResponse.getAlgorithm();
  }

  /** The single responses; the same as {@link #getItems()}. */
  public SignerDetails[] getSigners()
  {
    return getItems();
  }

  /** The encoding of the signed basic response. */
  public byte[] getEncoded() throws java.io.IOException
  {
    return this.response.getEncoded();
  }

  /** The encoding of the signed basic response; the same as {@link #getEncoded()}. */
  public byte[] getBytes() throws java.io.IOException
  {
    return getEncoded();
  }

  public Date getDate()
  {
    return DateHelper.toDate(this.delegate.getDate());
  }
}

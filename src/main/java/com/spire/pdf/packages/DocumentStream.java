/*
 * Presents a signable document as a signature target: one signer output stream is built from the
 * settings per instance, getOutputStream hands it out for writing, and getBytes reads its contents
 * back.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;

public class DocumentStream
  implements SignatureTarget
{
  public final SignableDocument document;
  public final Signer settings;
  private SignerOutputStream s;
  
  public DocumentStream(SignableDocument document, Signer settings)
  {
    this.document = document;
    this.settings = settings;
    s = new SignerOutputStream(settings);
  }
  
  @Override
  public byte[] getBytes()
  {
    try
    {
      return s.getBytes();
    }
    catch (PdfException3 e)
    {
      // A checked signer failure is rethrown unchecked, keeping the original as the cause.
      throw new NestedRuntimeException(MessageCatalogAlt.decode("") + e.getMessage(), e);
    }
  }
  
  @Override
  public NameValuePair2 getNameValue()
  {
    return SignableDocument.nameValueOf(document);
  }
  
  @Override
  public OutputStream getOutputStream()
  {
    return s;
  }
}

/*
 * Gets a timestamp for signature data from the server at the URL that PdfSignature.getTimestampUrl
 * returns for the given signature, using the stored user name and password. The data is encrypted
 * with the public key the transport reports before the exchange, and the bytes that exchange
 * returns are passed back as they are.
 */
package com.spire.pdf.packages;

import com.spire.pdf.security.IGenerateTimestamp;
import com.spire.pdf.security.PdfSignature;

public class TimestampGenerator
  implements IGenerateTimestamp
{
  public final PdfSignature signature;
  public final String tsaUser;
  public final String tsaPassword;

  public TimestampGenerator(PdfSignature signature, String tsaUser, String tsaPassword)
  {
    this.signature = signature;
    this.tsaUser = tsaUser;
    this.tsaPassword = tsaPassword;
  }

  @Override
  public byte[] generateTimestamp(byte[] data)
    throws Exception
  {
    HttpTransport transport = new HttpTransport(PdfSignature.getTimestampUrl(this.signature));
    transport.user = this.tsaUser;
    transport.password = this.tsaPassword;
    data = SignatureUtils.encrypt(transport.getPublicKey(), data);
    return transport.exchange(data);
  }
}

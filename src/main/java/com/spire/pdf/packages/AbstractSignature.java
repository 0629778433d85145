/*
 * Holds the signature data that concrete subclasses fill in: an owning header, certificate bytes,
 * digest bytes and signature bytes. Subclasses supply the parsing from an input reader and the
 * validity check.
 */
package com.spire.pdf.packages;

public abstract class AbstractSignature extends PdfNodeEncoder {
  
  private PackedHeader owner;
  
  private byte[] certificate;
  
  private byte[] digest;
  
  private byte[] signature;
  
  public PackedHeader getOwner() {
    return this.owner;
  }
  
  public void setOwner(PackedHeader value) {
    this.owner = value;
  }
  
  public byte[] getCertificate() {
    return this.certificate;
  }
  
  public void setCertificate(byte[] value) {
    this.certificate = value;
  }
  
  public byte[] getDigest() {
    return this.digest;
  }
  
  public void setDigest(byte[] value) {
    this.digest = value;
  }
  
  public byte[] getSignature() {
    return this.signature;
  }
  
  public void setSignature(byte[] value) {
    this.signature = value;
  }
  
  /**
   * Each subclass decides how validity is judged, typically from the stored digest, signature and
   * certificate.
   */
  public abstract boolean isValid();
  
  /**
   * Expected to fill the byte-array properties from the reader. The getters return null until then
   * or until a setter is called.
   */
  public abstract void parseFrom(InputReader reader);
}

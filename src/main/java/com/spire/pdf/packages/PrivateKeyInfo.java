/*
 * Parses a DER-encoded private key info into a version, an algorithm OID, the raw key octets and
 * optional attributes. toRsaKey then re-parses those key octets as an RSA private key sequence. It
 * normalises each integer's byte length to the modulus size and imports the result into an RSA
 * instance.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class PrivateKeyInfo
{
  private ArrayList attributes = new ArrayList();
  private String algorithm;
  private byte[] keyData;
  private int version;

  public PrivateKeyInfo(byte[] data) throws Exception {
    DerNode root = new DerNode(data);
    // The version is only the first byte of the first element, masked into 0..255.
    this.version = root.getChildAt(0).toBytes()[0] & 255;
    // The algorithm OID is the first child of the second element. Any algorithm parameters are
    // ignored.
    DerNode algorithmNode = root.getChildAt(1).getChildAt(0);
    this.algorithm = algorithmNode.toOidString();
    this.keyData = root.getChildAt(2).toBytes();
    // Attributes are read only when a fourth element exists. Otherwise the list stays empty.
    if (root.getChildCount() > 3L) {
      DerNode attrs = root.getChildAt(3);

      for (int i = 0; i < attrs.getChildCount(); ++i) {
        msArrayList.add(this.attributes, attrs.getChildAt(i));
      }
    }
  } 

  /**
   * Shorter values are left-padded with zeros, so 3 bytes padded to 4 become 00 b0 b1 b2. Longer
   * values lose at most one leading zero byte and may still exceed targetSize.
   */
  private byte[] padToLength(byte[] source, int targetSize) {
    byte[] result;
    if (source.length != targetSize) {
      byte[] dest;
      if (source.length > targetSize) {
        dest = stripLeadingZero(source);
      } else {
        dest = new byte[targetSize];
        int dstPos = targetSize - source.length;
        int length = targetSize - dstPos;
        System.arraycopy(source, 0, dest, dstPos, length);
      }
      result = dest;
    }
    else {
      result = source;
    }
    return result;
  }

  /**
   * Removes only one leading zero, the DER sign byte. An empty array throws on data[0].
   */
  private byte[] stripLeadingZero(byte[] data) {
    int offset = 0;
    if (data[0] == 0) {
      offset = 1;
    }
    byte[] result = new byte[data.length - offset];
    System.arraycopy(data, offset, result, 0, result.length);
    return result;
  }

  public String getAlgorithm()
  {
    return this.algorithm;
  }
  public byte[] getKeyData() {
    return this.keyData;
  } 
  public int getVersion() { return this.version; } 

  public com.spire.ms.System.Security.Cryptography.RSA toRsaKey() throws Exception
  {
    DerNode root = new DerNode(getKeyData());
    // The key octets must hold at least nine integers in RSAPrivateKey order: version, modulus,
    // public exponent, private exponent, p, q, dp, dq and qInv.
    if (root.getChildCount() < 9L) {
      throw new PdfException2(KeyTextDecoder.decodeString(""));
    }

    RsaKeyStruct rsaParams = new RsaKeyStruct();
    // The modulus's sign byte is stripped before its length sets the key size. For example, a
    // 257-byte integer becomes 256 bytes, so d is sized to 256 and the CRT values to 128.
    rsaParams.modulus = stripLeadingZero(root.getChildAt(1).toBytes());
    int keyLength = rsaParams.modulus.length;
    int halfLength = keyLength >> 1;
    rsaParams.d = padToLength(root.getChildAt(3).toBytes(), keyLength);
    rsaParams.dp = padToLength(root.getChildAt(6).toBytes(), halfLength);
    rsaParams.dq = padToLength(root.getChildAt(7).toBytes(), halfLength);
    rsaParams.exponent = stripLeadingZero(root.getChildAt(2).toBytes());
    rsaParams.inverseQ = padToLength(root.getChildAt(8).toBytes(), halfLength);
    rsaParams.p = padToLength(root.getChildAt(4).toBytes(), halfLength);
    rsaParams.q = padToLength(root.getChildAt(5).toBytes(), halfLength);

    com.spire.ms.System.Security.Cryptography.RSA rsa = com.spire.ms.System.Security.Cryptography.RSA.create();
    rsa.importParameters(rsaParams);
    return rsa;
  }

  public ArrayList getAttributes()
  {
    return this.attributes;
  }
}

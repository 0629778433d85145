/*
 * Translates RSA and DSA keys between the platform's algorithm objects, the byte-array key structs
 * they import and export, and the BigInteger-based parameter and key-pair types. It also converts
 * signer attribute tables, certificates and signer identifiers between matching forms. Struct
 * fields are always read back as unsigned magnitudes, with signum 1. Methods named extract start
 * from an algorithm object's exported parameters and pass them to the matching to... method, so
 * both paths share one conversion.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Map;
import java.util.Set;

/** Conversions between the framework's RSA/DSA key objects and the internal key parameter types. */
public final class CryptoKeyConverter {

  private CryptoKeyConverter() {
  }

  private static String formatBytes(byte[] bytes, boolean latter) {
    StrBuilder _temp = new StrBuilder();
    if (latter) {
      for (int i = bytes.length - 1; i >= 0; i--) {
        byte b = bytes[i];
        _temp.append2(DiagnosticText.format(b, (KeyA.decode(""))));
      }
    } else {
      int next = 0;
      int i = 0;
      while (next < bytes.length) {
        next++;
        byte b = bytes[i];
        i = next;
        _temp.append2(DiagnosticText.format(b, (LzwEncoder.decode(""))));
      }
    }
    return _temp.toString();
  }

  /**
   * Private CRT parameters become a struct through toKeyStruct and are imported into a new
   * RsaEngine, so the returned RSA carries the private exponent and all CRT values.
   */
  public static com.spire.ms.System.Security.Cryptography.RSA toRsa(RsaPrivateCrtKeyParams key) {
    RsaKeyStruct keyStruct = toKeyStruct(key).Clone();
    RsaEngine rsa = new RsaEngine();
    rsa.importParameters(keyStruct.Clone());
    return rsa;
  }

  /** Returns the public parameters of the given rsa. */
  public static BigIntObject extractRsaPublicParams(
      com.spire.ms.System.Security.Cryptography.RSA rsa) {
    // exportParameters(false) asks only for the public part, so only modulus and exponent are
    // used.
    return toRsaPublicParams(rsa.exportParameters(false).Clone());
  }

  /**
   * Each of the eight fields is converted with bigIntegerToBytesUnsigned, and toRsaKeyPair reads
   * them back with signum 1 as positive magnitudes.
   */
  public static RsaKeyStruct toKeyStruct(RsaPrivateCrtKeyParams keyParam) {
    RsaKeyStruct keyStruct = new RsaKeyStruct();
    keyStruct.modulus = BigIntegers2.bigIntegerToBytesUnsigned(keyParam.getModulus());
    keyStruct.exponent = BigIntegers2.bigIntegerToBytesUnsigned(keyParam.getPublicExponent());
    keyStruct.d = BigIntegers2.bigIntegerToBytesUnsigned(keyParam.getExponent());
    keyStruct.p = BigIntegers2.bigIntegerToBytesUnsigned(keyParam.getP());
    keyStruct.q = BigIntegers2.bigIntegerToBytesUnsigned(keyParam.getQ());
    keyStruct.dp = BigIntegers2.bigIntegerToBytesUnsigned(keyParam.getDP());
    keyStruct.dq = BigIntegers2.bigIntegerToBytesUnsigned(keyParam.getDQ());
    keyStruct.inverseQ = BigIntegers2.bigIntegerToBytesUnsigned(keyParam.getQInv());
    return keyStruct;
  }

  /**
   * Signum 1 makes each byte array a positive magnitude, so {0x80} gives 128 and not the -128 that
   * the one-argument constructor would give. Only modulus and exponent are read, so private fields
   * may be absent.
   */
  public static BigIntObject toRsaPublicParams(RsaKeyStruct keyStruct) {
    return new BigIntObject(
        false,
        new BigInteger(1, keyStruct.modulus),
        new BigInteger(1, keyStruct.exponent));
  }

  /**
   * The public and private halves share the same modulus and exponent BigIntegers. Every private
   * field must be present, because new BigInteger(1, null) throws.
   */
  public static NodePair2 toRsaKeyPair(RsaKeyStruct keyStruct) {
    BigInteger modulus = new BigInteger(1, keyStruct.modulus);
    BigInteger exponent = new BigInteger(1, keyStruct.exponent);
    BigIntObject publicParams = new BigIntObject(false, modulus, exponent);
    RsaPrivateCrtKeyParams privateParams = new RsaPrivateCrtKeyParams(
        modulus,
        exponent,
        new BigInteger(1, keyStruct.d),
        new BigInteger(1, keyStruct.p),
        new BigInteger(1, keyStruct.q),
        new BigInteger(1, keyStruct.dp),
        new BigInteger(1, keyStruct.dq),
        new BigInteger(1, keyStruct.inverseQ));
    return new NodePair2(publicParams, privateParams);
  }

  /**
   * A null table gives an empty collection, not null. Each key must be an ObjectIdentifier2 and
   * each value a PairSequence3. Every element of the value's second part is re-encoded through
   * toPrimitive().getEncoded() and stored as a RawExtension under a ConfigData built from the
   * identifier string.
   */
  public static AttributeCollection2 toAttributeSet(MultiValueTable attributes)
      throws IOException, IOException {
    if (attributes == null) {
      return new AttributeCollection2();
    } else {
      AttributeCollection2 result = new AttributeCollection2();
      for (Map.Entry entry : (Set<Map.Entry>) attributes.getTable().entrySet()) {
        ObjectIdentifier2 id = (ObjectIdentifier2) entry.getKey();
        ConfigData config = new ConfigData(id.getId());
        SignerSettings settings = new SignerSettings();
        Asn1Encodable[] asn1Encodables = ((PairSequence3) entry.getValue()).getSecond().toArray();
        for (int i = 0, len = asn1Encodables.length; i < len; i++) {
          Asn1Encodable asn1Encodable = asn1Encodables[i];
          settings.add(new RawExtension(asn1Encodable.toPrimitive().getEncoded()));
        }
        result.addOrMergeAttribute(new SignerOptions(config, settings));
      }
      return result;
    }
  }

  public static NodePair2 extractRsaKeyPair(com.spire.ms.System.Security.Cryptography.RSA rsa) {
    return toRsaKeyPair(rsa.exportParameters(true).Clone());
  }

  /**
   * This is the reverse of toAttributeSet, except that null maps to null. A parse IOException
   * becomes a CryptoException, which the method throws without declaring it, so it must be
   * unchecked.
   */
  public static MultiValueTable fromAttributeSet(AttributeCollection2 attributes) {
    if (attributes == null) {
      return null;
    } else {
      ObjectList v = new ObjectList();
      for (SignerOptions signedAttribute : (Iterable<SignerOptions>) attributes) {
        Iterable<RawExtension> options = signedAttribute.getOptions();
        ObjectList values = new ObjectList();
        for (RawExtension extension : options) {
          try {
            values.add(AsnObject.fromByteArray(extension.getRawData()));
          } catch (IOException e) {
            throw new CryptoException(e.getMessage());
          }
        }
        v.add(
            new PairSequence3(
                new ObjectIdentifier2(signedAttribute.getConfig().getValue()), new DerSet(values)));
      }
      return new MultiValueTable(v);
    }
  }

  /**
   * The seed-and-counter pair is built only when seed is set; otherwise counter is ignored and the
   * triple gets null. Only p, q, g and y are read, so x may be absent.
   */
  public static DsaPublicKeyParams toDsaParams(DsaKeyStruct keyStruct) {
    TextTable countersig = null;
    if (keyStruct.seed != null) {
      countersig = new TextTable(keyStruct.seed, keyStruct.counter);
    }
    BigIntTriple parameters = new BigIntTriple(
        new BigInteger(1, keyStruct.p),
        new BigInteger(1, keyStruct.q),
        new BigInteger(1, keyStruct.g),
        countersig);
    return new DsaPublicKeyParams(new BigInteger(1, keyStruct.y), parameters);
  }

  /**
   * If X509Entry cannot read the raw certificate bytes, an IllegalArgumentException is thrown with
   * the IOException kept as its cause.
   */
  public static X509Entry toCertificateEncoding(X509Certificate erCert) {
    try {
      return new X509Entry(erCert.getRawCertData());
    } catch (IOException e) {
      throw new IllegalArgumentException("cannot read the certificate: " + e.getMessage(), e);
    }
  }

  /**
   * A subject key identifier takes precedence over issuer and serial, and having neither throws
   * NotImplementedException. The returned SignerDocument carries 2 for the key-id form and 1 for
   * the issuer-serial form.
   */
  public static SignerDocument toEcPoint(SignerIdSource keyStruct) {
    if (keyStruct.getSubjectKeyId() != null) {
      StrBuilder q = new StrBuilder();
      int next = 2;
      // Starting at index 2 skips the first two bytes, so a 5-byte identifier formats bytes 2, 3
      // and 4, and one of 2 bytes or fewer gives an empty string.
      int i = 2;
      while (i < keyStruct.getSubjectKeyId().length) {
        next++;
        byte b = keyStruct.getSubjectKeyId()[i];
        i = next;
        q.append2(DiagnosticText.format(b, (KeyA.decode(""))));
      }
      return new SignerDocument(2, q.toString());
    } else if (keyStruct.getIssuer() != null && keyStruct.getSerialNumber() != null) {
      StrBuilder x;
      x = new StrBuilder();
      int next = 0;
      int i = 0;
      // toByteArray gives two's-complement bytes, so a serial of 128 yields {0x00, 0x80} and both
      // bytes are formatted, leading zero included. The array is rebuilt on every use in this
      // loop.
      while (next < keyStruct.getSerialNumber().toByteArray().length) {
        next++;
        byte b = keyStruct.getSerialNumber().toByteArray()[i];
        i = next;
        x.append2(DiagnosticText.format(b, (LzwEncoder.decode(""))));
      }
      IssuerName issuerSerial = new IssuerName();
      issuerSerial.setIssuer(keyStruct.getIssuer().toString());
      issuerSerial.setSerialNumber(x.toString());
      return new SignerDocument(1, TypeUtil.box(issuerSerial));
    } else {
      throw new NotImplementedException();
    }
  }

  /**
   * The public and private keys share one parameter object, and x must be set as well as p, q, g
   * and y.
   */
  public static NodePair2 toDsaKeyPair(DsaKeyStruct keyStruct) {
    TextTable countersig = null;
    if (keyStruct.seed != null) {
      countersig = new TextTable(keyStruct.seed, keyStruct.counter);
    }
    BigIntTriple parameters = new BigIntTriple(
        new BigInteger(1, keyStruct.p),
        new BigInteger(1, keyStruct.q),
        new BigInteger(1, keyStruct.g),
        countersig);
    DsaPublicKeyParams publicKey = new DsaPublicKeyParams(
        new BigInteger(1, keyStruct.y),
        parameters);
    DsaPrivateKeyParams privateKey = new DsaPrivateKeyParams(
        new BigInteger(1, keyStruct.x),
        parameters);
    return new NodePair2(publicKey, privateKey);
  }

  /**
   * Walks from the last char backward two at a time, XORing the char at i with 0x14 and the one
   * before it with 0x2b. For three chars, indexes 2 and 0 get 0x14 and index 1 gets 0x2b. Applying
   * it twice restores the input, and a non-String argument throws ClassCastException.
   */
  public static String decodeString(Object o) {
    char[] chars = ((String) o).toCharArray();
    for (int i = chars.length - 1; i >= 0; i -= 2) {
      chars[i] = (char) (chars[i] ^ (char) 0x14);
      if ((i - 1) < 0) {
        break;
      }
      chars[i - 1] = (char) (chars[i - 1] ^ (char) 0x2b);
    }
    return new String(chars);
  }

  /**
   * Converts RSA key parameters to an RSA object.
   *
   * <p>See also {@link #toRsa(RsaPrivateCrtKeyParams)}.
   *
   * @param keyParameters The RSA parameters to initialise the RSA from.
   * @return An RSA object created based on <c>keyParameters</c>.
   */
  public static com.spire.ms.System.Security.Cryptography.RSA toRsaFromParams(
      BigIntObject keyParameters) {
    RsaKeyStruct keyStruct = toKeyStructFromParams(keyParameters).Clone();
    RsaEngine rsa = new RsaEngine();
    rsa.importParameters(keyStruct.Clone());
    return rsa;
  }

  /**
   * Only the modulus and one exponent are filled. A private parameter set puts its exponent into d
   * and leaves the public exponent unset, a public one does the reverse, and no CRT fields are
   * set.
   */
  public static RsaKeyStruct toKeyStructFromParams(BigIntObject keyParameters) {
    RsaKeyStruct keyStruct = new RsaKeyStruct();
    keyStruct.modulus = BigIntegers2.bigIntegerToBytesUnsigned(keyParameters.getModulus());
    if (keyParameters.isPrivate()) {
      keyStruct.d = BigIntegers2.bigIntegerToBytesUnsigned(keyParameters.getExponent());
    } else {
      keyStruct.exponent = BigIntegers2.bigIntegerToBytesUnsigned(keyParameters.getExponent());
    }
    return keyStruct;
  }

  /**
   * Returns a {@link NodePair2} containing {@link DsaPublicKeyParams} and {@link
   * DsaPrivateKeyParams} instances with all values set for the given dsa.
   */
  public static NodePair2 extractDsaKeyPair(com.spire.ms.System.Security.Cryptography.DSA dsa) {
    // exportParameters(true) includes the private value x, which toDsaKeyPair requires.
    return toDsaKeyPair(dsa.exportParameters(true).Clone());
  }

  /**
   * Creates an X509Certificate from the encoded form of the given certificate structure.
   *
   * @param certInfo The certificate structure.
   * @return The certificate.
   */
  public static X509Certificate toX509Certificate(X509Entry certInfo) {
    return new X509Certificate(certInfo.getEncodedCertificate());
  }

  public static DsaPublicKeyParams extractDsaParams(com.spire.ms.System.Security.Cryptography.DSA dsa) {
    // This is a public-only export, and toDsaParams never reads x.
    return toDsaParams(dsa.exportParameters(false).Clone());
  }

  /**
   * DSA is tested before RSA, and any other algorithm throws ArgumentException.
   */
  public static NodePair2 extractKeyPair(AsymmetricAlgorithm key) {
    if (TypeUtil.isInstance(key, com.spire.ms.System.Security.Cryptography.DSA.class)) {
      return extractDsaKeyPair((com.spire.ms.System.Security.Cryptography.DSA) key);
    } else if (TypeUtil.isInstance(key, com.spire.ms.System.Security.Cryptography.RSA.class)) {
      return extractRsaKeyPair((com.spire.ms.System.Security.Cryptography.RSA) key);
    } else {
      throw new ArgumentException(
          KeyA.decode(""),
          LzwEncoder.decode(""));
    }
  }
}

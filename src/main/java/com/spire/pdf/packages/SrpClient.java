/*
 * Client side of an SRP-style exchange done with modular arithmetic, with hashing and number rules
 * delegated to SrpMath. Calls must go in this order: init, computeClientPublic,
 * computeSharedSecret, computeSessionKey, verifyServerProof, computeClientProof. Each step stores
 * the BigInteger fields the next one reads, and the guarded methods throw PdfException3 while an
 * earlier result is still null.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class SrpClient {

  public SrpClient() {
  }

  /**
   * Returns (serverPublic − k × generator^scrambler)^(keyHash × scrambler + privateExponent), all
   * mod prime, where k comes from SrpMath.computeK. The inner mod keeps the difference
   * non-negative.
   */
  private BigInteger computeSecret() {
    BigInteger multiplier = SrpMath.computeK(digest, prime, generator);
    BigInteger exponent = keyHash.multiply(scrambler).add(privateExponent);
    BigInteger offset = generator.modPow(scrambler, prime).multiply(multiplier).mod(prime);
    BigInteger difference = serverPublic.subtract(offset).mod(prime);
    return difference.modPow(exponent, prime);
  }

  public BigInteger computeSessionKey() throws PdfException3 {
    if (clientPublic == null || serverPublic == null || sharedSecret == null)
      throw new PdfException3(ImageParams2.decryptString(""));
    sessionKey = SrpMath.computeSessionKey(digest, prime, clientPublic, serverPublic, sharedSecret);
    return sessionKey;
  }

  public void init(BigInteger prime, BigInteger generator, BlockCipher digest,
      SecureRandom random) {
    this.prime = prime;
    this.generator = generator;
    this.digest = digest;
    this.random = random;
  }

  /**
   * Needs init first. It fixes scrambler from the salt, username and password, draws a fresh
   * privateExponent, and returns generator^privateExponent mod prime.
   */
  public BigInteger computeClientPublic(byte[] salt, byte[] username, byte[] password) {
    scrambler = SrpMath.computeScrambler(digest, prime, salt, username, password);
    privateExponent = generatePrivateExponent();
    clientPublic = generator.modPow(privateExponent, prime);
    return clientPublic;
  }

  public BigInteger computeSharedSecret(BigInteger serverPublic) throws PdfException3 {
    // The server value is stored as SrpMath.computeServerPublicCheck returns it, and clientPublic
    // must already be set to compute keyHash.
    this.serverPublic = SrpMath.computeServerPublicCheck(prime, serverPublic);
    keyHash = SrpMath.computeKeyHash(digest, prime, clientPublic, this.serverPublic);
    sharedSecret = computeSecret();
    return sharedSecret;
  }

  public BigInteger computeClientProof() throws PdfException3 {
    // verifiedProof is set only by a successful verifyServerProof, so the server's proof must be
    // checked first.
    if (sharedSecret == null || sessionKey == null || verifiedProof == null)
      throw new PdfException3(ImageParams2.decryptString(""));
    proof = SrpMath.computeProof(digest, prime, sharedSecret);
    return proof;
  }

  /**
   * Generates a random private exponent.
   */
  public BigInteger generatePrivateExponent() {
    return SrpMath.generatePrivateExponent(digest, prime, generator, random);
  }

  public boolean verifyServerProof(BigInteger serverProof) throws PdfException3 {
    if (clientPublic == null || sessionKey == null || sharedSecret == null)
      throw new PdfException3(FontMetrics.decodeString(""));
    boolean valid = false;
    // On a mismatch, verifiedProof keeps its previous value.
    if (SrpMath.computeServerProof(digest, prime, clientPublic, sessionKey, sharedSecret)
        .equals(serverProof)) {
      valid = true;
      verifiedProof = serverProof;
    }
    return valid;
  }

  public SecureRandom random;
  public BigInteger prime;
  public BigInteger generator;
  public BlockCipher digest;

  public BigInteger privateExponent;
  public BigInteger clientPublic;
  public BigInteger scrambler;

  public BigInteger serverPublic;
  public BigInteger sharedSecret;
  public BigInteger sessionKey;
  public BigInteger proof;
  public BigInteger verifiedProof;
  public BigInteger keyHash;

}

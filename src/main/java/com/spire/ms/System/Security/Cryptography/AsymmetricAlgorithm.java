package com.spire.ms.System.Security.Cryptography;

/**
 * The base of the public-key algorithms (DSA, RSA): a key pair whose kind the code that
 * takes one checks and casts to before it signs, verifies, encrypts or decrypts with it.
 */
public abstract class AsymmetricAlgorithm {
}

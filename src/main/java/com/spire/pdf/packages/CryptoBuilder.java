/*
 * Collects cipher settings (parameters, key size, provider and random source) and passes them,
 * with the builder itself, to CipherImpl when build is called. The engine and the SecurityProvider
 * wrapped around it always change together, so providerOf returns a provider built on the current
 * engine. helperOf makes a fresh CipherHolder around whichever engine is current at the time it is
 * called.
 */
package com.spire.pdf.packages;

import java.security.Provider;
import java.security.SecureRandom;

public class CryptoBuilder
{
  private CipherProvider engine = new DefaultCipherProvider();
  /**
   * Built from the default engine; both provider setters replace this field and the engine
   * together, so it never wraps an engine that is no longer in use.
   */
  private SecurityProvider provider = new SecurityProvider(engine);
  private SecureRandom random;
  private final ObjectIdentifier2 parameters;
  private final int keySize;
  
  public CryptoBuilder(ObjectIdentifier2 parameters)
  {
    // -1 marks that no key size was given.
    this(parameters, -1);
  }
  
  public CryptoBuilder(ObjectIdentifier2 parameters, int keySize)
  {
    this.parameters = parameters;
    this.keySize = keySize;
  }
  
  public static SecurityProvider providerOf(CryptoBuilder builder)
  {
    return builder.provider;
  }

  /** The helper that makes the builder's JCA objects through the provider it was given. */
  public static CipherHolder helperOf(CryptoBuilder builder)
  {
    return new CipherHolder(builder.engine);
  }
  
  // XOR-decodes from the end, alternating between two keys
  public static String decodeString(Object o)
  {
    String s = (String)o;
    // Characters at an even distance from the end use 0x4e and the ones between use 0x5f: for
    // length 3, indexes 2 and 0 use 0x4e and index 1 uses 0x5f. A non-String argument fails at the
    // cast, and a null one fails at length().
    int length = s.length();
    char[] chars = new char[length];
    int i = length - 1;
    while (i >= 0) {
      char c = s.charAt(i);
      int next = i - 1;
      chars[i] = ((char)(c ^ 0x4e));
      if (next < 0) {
        break;
      }
      i = next - 1;
      chars[next] = ((char)(s.charAt(next) ^ 0x5f));
    }
    return new String(chars);
  }
  
  public CryptoBuilder withProviderName(String providerName)
  {
    this.engine = new ProviderCryptoFactory(providerName);
    this.provider = new SecurityProvider(this.engine);
    
    return this;
  }
  
  public CryptoBuilder withProvider(Provider provider)
  {
    this.engine = new ProviderEngine(provider);
    this.provider = new SecurityProvider(this.engine);
    
    return this;
  }
  
  public CryptoBuilder withRandom(SecureRandom random)
  {
    this.random = random;
    
    return this;
  }
  
  public EncryptedStream2 build()
    throws CryptoException
  {
    // random stays null unless withRandom was called.
    return new CipherImpl(this, this.parameters, this.keySize, this.random);
  }
}

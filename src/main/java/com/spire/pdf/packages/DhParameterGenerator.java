/*
 * Generates Diffie-Hellman-style parameters by configuring a DigestBuilder with the stored
 * strength, the fixed argument 2 and a random source, then building a KeyContext. Its three values
 * are wrapped in a TripleValue inside a CurveParameterSpec, which initialises a freshly looked-up
 * AlgorithmParameters instance. engineInit(int, SecureRandom) only records the strength and random
 * for the next generation. Initialising from an AlgorithmParameterSpec is rejected every time.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

public abstract class DhParameterGenerator extends AlgorithmParameterGeneratorSpi {
  /**
   * Used as-is when engineInit(int, SecureRandom) is never called.
   */
  public int strength = 1024;
  
  public SecureRandom random;
  
  @Override
  public AlgorithmParameters engineGenerateParameters() {
    DigestBuilder generator = new DigestBuilder();
    // With no stored random, each generation creates its own SecureRandom.
    if ((this.random) == null) generator.configure(this.strength, 2, new SecureRandom());
    else generator.configure(this.strength, 2, this.random);
    KeyContext params = generator.build();
    try {
      AlgorithmParameters instance = AlgorithmParameters.getInstance(AlgorithmNames.decodeText(""), "");
      instance.init(new CurveParameterSpec(new TripleValue(params.getFirstValue(), params.getSecondValue(), params.getThirdValue())));
      return instance;
    } catch (Exception e) {
      // Any lookup or init failure is rethrown unchecked, carrying only the original message.
      throw new RuntimeException(e.getMessage());
    }
  }
  
  @Override
  public void engineInit(int strength, SecureRandom random) {
    this.strength = strength;
    this.random = random;
  }
  
  @Override
  public void engineInit(AlgorithmParameterSpec spec, SecureRandom random) throws InvalidAlgorithmParameterException {
    throw new InvalidAlgorithmParameterException(CipherHolder.decodeString(""));
  }
}

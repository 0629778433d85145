/*
 * Pairs a required ConfigData with a SignerSettings, and substitutes a default SignerSettings when
 * none is given.
 */
package com.spire.pdf.packages;

public final class SignerOptions {
  private ConfigData config;
  
  private SignerSettings options;
  
  public SignerOptions(ConfigData config) {
    if (config == null)
      throw new NullValueException(ConfigStrings.decodeString("")); 
    // Stores a new ConfigData built from the argument, not the caller's instance.
    this.config = new ConfigData(config);
    this.options = new SignerSettings();
  }
  
  public SignerOptions(ConfigData config, SignerSettings options) {
    if (config == null)
      throw new NullValueException(OptionStrings.decodeString("")); 
    this.config = new ConfigData(config);
    if (options == null) {
      this.options = new SignerSettings();
    } else {
      // A non-null options object is kept by reference, so later changes the caller makes to it
      // show through here.
      this.options = options;
    } 
  }
  
  // XOR-decodes from the end, alternating between two keys
  public static String decodeString(Object o) {
    String s = (String) o;
    int length = s.length();
    char[] chars = new char[length];
    int i = length - 1;
    // Works back from the end: the last character uses 0x6d, the one before it 0x37, and the keys
    // keep alternating down to index 0.
    while (i >= 0) {
      char c = s.charAt(i);
      int next = i - 1;
      chars[i] = (char) (c ^ 0x6d);
      if (next < 0)
        break; 
      i = next - 1;
      chars[next] = (char) (s.charAt(next) ^ 0x37);
    } 
    return new String(chars);
  }
  
  public ConfigData getConfig() {
    return this.config;
  }
  
  public SignerSettings getOptions() {
    return this.options;
  }
}

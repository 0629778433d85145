/*
 * A byte-at-a-time stream cipher with a 16-bit state: each byte is XORed with the state's high
 * byte, then the state advances. decryptByte advances it with the output byte and encryptByte with
 * the input byte, so from the same start state each method undoes the other.
 */
package com.spire.pdf.packages;

/**
 * 逐字节处理的流密码，每处理一个字节后更新状态
 */
public class Rc4Cipher {

  private int state;

  /**
   * <p>变体不同，初始状态不同</p>
   */
  public Rc4Cipher(CipherVariant variant) {

    // Any other variant leaves state at 0.
    switch (variant) {
      case STANDARD:
        state = 55665;
        break;
      case ALTERNATE:
        state = 4330;
        break;
        default:break;
    }
  }

  private static final int MULTIPLIER = 52845; // 乘数

  private static final int INCREMENT = 22719;  // 增量
  
  /**
   * 处理一个字节，用输出字节更新状态
   *
   * @param value 输入字节
   *
   * @return 输出字节
   */
  public byte decryptByte(byte value) {
    byte temp = (byte) (value ^ (byte) (state >> 8));
    // The int product can pass 2^31, for example (255 + 65535) * 52845, but the 0xFFFF mask keeps
    // only the low 16 bits, which stay correct.
    state = (((temp & 0xFF) + state) * MULTIPLIER + INCREMENT) & 0xFFFF;
    return temp;
  }

  /**
   * 处理一个字节，用输入字节更新状态
   *
   * @param value 输入字节
   *
   * @return 输出字节
   */
  public byte encryptByte(byte value) {
    byte temp = (byte) (value ^ (byte) (state >> 8));
    state = ((value & 0xFF) + state) * MULTIPLIER + INCREMENT & 0xFFFF;
    return temp;
  }
}

/*
 * Pairs an ObjectIdentifier locator with an input stream that is buffered and then wrapped in
 * ZeroAsEofInputStream. The convenience constructors differ only in how the locator is built and
 * whether a buffer size is given, and close closes the wrapped stream.
 */
package com.spire.pdf.packages;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 输入流的包装器，具有特定的语义
 * 默认情况下，该类将创建一个大小为32 * 1024字节的缓冲区
 *
 */
public class BufferedInput {

  private static final int DEFAULT_BUFFER_SIZE = 32*1024;

  private final ObjectIdentifier locator;

  private final InputStream input;

  /**
   * 使用给定的标识符，并将输入流包装在缓冲输入中
   * @param locator 标识符
   * @param input 输入的InputStream
   */
  public BufferedInput(ObjectIdentifier locator, InputStream input) {
    this(locator,input,DEFAULT_BUFFER_SIZE);
  }

  /**
   * 使用给定的标识符，并将输入流包装在指定大小的缓冲输入中
   * @param locator 标识符
   * @param input 输入的InputStream
   * @param size 缓冲区大小
   */
  public BufferedInput(ObjectIdentifier locator, InputStream input, int size) {
    this.locator = locator;
    // The buffering layer sits inside the ZeroAsEofInputStream, so reads pass through the wrapper
    // first and are served from the buffer.
    this.input = new ZeroAsEofInputStream(new BufferedInputStream(input,size));
  }

  public BufferedInput(InputStream input) {
    // When no locator is given, the identifier is built from the id of Asn1Choice.DEFAULT_OID.
    this(new ObjectIdentifier(Asn1Choice.DEFAULT_OID.getId()),input,DEFAULT_BUFFER_SIZE);
  }

  public BufferedInput(String locator, InputStream input) {
    this(new ObjectIdentifier(locator),input,DEFAULT_BUFFER_SIZE);
  }

  public BufferedInput(String locator, InputStream input, int size) {
    this(new ObjectIdentifier(locator),input,size);
  }

  /**
   * 从末尾开始交替用两个异或值还原字符串
   */
  public static String unscramble(Object encoded) {
    // Walks from the last character toward the first and XORs the characters alternately with 37
    // and 47, so the last character always uses 37; for length 4, positions 3, 2, 1 and 0 use 37,
    // 47, 37 and 47. An argument that is not a String fails the cast with ClassCastException.
    String text = (String)encoded;
    int length = text.length();
    char[] chars = new char[length];
    int position = length - 1;

    while (position >= 0) {
      char current = text.charAt(position);
      int previous = position - 1;
      chars[position] = (char)(current ^ 37);
      if (previous < 0) {
        break;
      }

      position = previous - 1;
      chars[previous] = (char)(text.charAt(previous) ^ 47);
    }

    return new String(chars);
  }

  public ObjectIdentifier getLocator() {
    return this.locator;
  }

  public InputStream getInput() {
    return this.input;
  }

  public void close() throws IOException {
    ResultVerifier.closeQuietly(this.input);
    this.input.close();
  }
}

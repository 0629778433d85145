package com.spire.pdf.packages;

/** Code page 50222, ISO-2022-JP allowing one-byte katakana shifted in and out (SO/SI), as JapaneseEncoding converts it. */
public class Cp50222Encoding extends JapaneseEncoding {
}

package com.spire.pdf.packages;

/**
 * A token: one read from an expression (its kind and value from the lexer's token), a section's
 * property record kept in a timed table (its length-prefixed bytes: a 16-bit count, then the
 * properties), or a record read from a DNS message (the message it stands in).
 */
public class Token
{
  public Token()
  {
    this.data = new byte[0];
  }

  public Token(Token3 source)
  {
    this.token = source;
    switch (source.getTokenType()) { case 97:
      this.kind = TokenKind.Marker;
      break;
    case 381:
      this.kind = TokenKind.Root;
      break;
    case 380:
      this.kind = TokenKind.Boundary;
      break;
    case 33:
      this.kind = TokenKind.Named;
      this.value = source.getText();
      break;
    case 2:
      this.kind = TokenKind.Target;
      this.value = source.getText();
      if (this.value.charAt(0) == '_')
        try {
          throw new ColorTokenException(source);
        }
        catch (ColorTokenException e)
        {
          e.printStackTrace();
        }
      break;
    default:
      break;
    }
  }

  public String getValue()
  { return this.value; }

  @Override
  public String toString()
  { return this.token.toText(); }

  public TokenKind getKind()
  { return this.kind; }

  /** Reads the record at the reader's position: a 16-bit byte count, then that many bytes. */
  public void read(InputReader reader)
  {
    int count = BinaryUtils.readUnsignedShort(reader);
    this.data = reader.readBytes(count);
  }

  /** Writes the record as {@link #read} reads it. */
  public void write(PdfDataWriter writer)
  {
    BinaryUtils.writeShort(writer, this.data.length);
    writer.writeBytes(this.data);
  }

  /** Takes the kind, value, bytes and message of another token. */
  public void copyFrom(Token other)
  {
    this.kind = other.kind;
    this.value = other.value;
    this.token = other.token;
    this.data = other.data;
    this.source = other.source;
  }

  /** The message the token was read from. */
  public EncodedBuffer getSource()
  { return this.source; }

  @Override
  public boolean equals(Object obj)
  {
    if (!(obj instanceof Token))
      return false;
    Token other = (Token)obj;
    // tokens read from an expression are equal only to themselves; section records by their bytes
    if (this.token != null || other.token != null)
      return this == other;
    return java.util.Arrays.equals(this.data, other.data);
  }

  @Override
  public int hashCode()
  { return this.token != null ? System.identityHashCode(this) : java.util.Arrays.hashCode(this.data); }

  /** The bytes of a section's property record. */
  public byte[] getData()
  { return this.data; }

  private TokenKind kind;
  private String value;
  private Token3 token;
  private byte[] data;
  private EncodedBuffer source;
}

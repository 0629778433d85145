/*
 * Wraps a Connection for one unit of writing. The constructor begins it, write forwards tasks to
 * it, and commit ends it once. After that, writing or committing again throws
 * InvalidStateException. A session that was never committed commits during finalization.
 */
package com.spire.pdf.packages;

public final class WriteSession {
  private Connection connection;
  private Object payload;
  private boolean closed;
  
  public WriteSession(Connection connection, Object payload) {
    this.connection = connection;
    this.payload = payload;
    // begin runs at construction, so a null connection throws NullPointerException here.
    this.connection.begin();
  }

  // Decodes a string stored with an alternating two-key XOR
  public static String decodeString(Object encoded) {
    String s = (String) encoded;
    int length = s.length();
    char[] chars = new char[length];
    int i = length - 1;
    while (i >= 0) {
      chars[i] = (char) (s.charAt(i) ^ 0x6a);
      i--;
      if (i < 0)
        break;
      chars[i] = (char) (s.charAt(i) ^ 0x2c);
      i--;
    }
    return new String(chars);
  }
  
  public Connection getConnection() {
    return this.connection;
  }
  
  public void commit() {
    if (this.closed)
      throw new InvalidStateException(MessageStrings.decodeString("")); 
    this.connection.commit();
    // closed is set only after the commit returns, so a commit that throws leaves the session
    // open.
    this.closed = true;
  }
  
  public void write(AbstractSyncTask paramAbstractSyncTask, Object paramObject) {
    if (paramAbstractSyncTask == null)
      throw new NullValueException(""); 
    if (this.closed)
      throw new InvalidStateException(DigestingInputStream.decodeString("")); 
    this.connection.write(paramAbstractSyncTask, paramObject);
  }
  
  public void writeAndCommit(AbstractSyncTask paramAbstractSyncTask, Object paramObject) {
    if (paramAbstractSyncTask == null)
      throw new NullValueException(""); 
    // Both checks run before anything is written, so a closed session fails without calling the
    // connection.
    if (this.closed)
      throw new InvalidStateException(MessageStrings.decodeString("")); 
    write(paramAbstractSyncTask, paramObject);
    commit();
  }
  
  @Override
  public void finalize() throws Throwable {
    // A session left open is committed when it is finalized.
    if (!this.closed && this.connection != null)
      this.connection.commit(); 
    super.finalize();
  }
  
  public Object getPayload() {
    return this.payload;
  }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decode(String text) {
        return text;
    }
}

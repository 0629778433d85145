/*
 * Integer constants for file-mode type and permission bits. The class cannot be instantiated and
 * registers itself once with TypeRegistry4, as an Integer-valued type, when it loads.
 */
package com.spire.pdf.packages;

@TypeTag2
public final class FileModeFlags
  extends TypeRegistry4
{
  public static final int NONE = 0;
  /**
   * Masking a mode isolates its type: for example 33188 & 61440 = 32768, which is TYPE_REGULAR.
   */
  public static final int TYPE_MASK = 61440;
  public static final int TYPE_FIFO = 4096;
  public static final int TYPE_CHAR_DEVICE = 8192;
  public static final int TYPE_DIRECTORY = 16384;
  public static final int TYPE_REGULAR = 32768;
  public static final int PERM_EXECUTE = 1;
  public static final int PERM_WRITE = 2;
  public static final int PERM_READ = 4;
  public static final int BIT_8 = 8;
  public static final int BIT_16 = 16;
  
  private FileModeFlags() {}
  
  static
  {
    TypeRegistry4.register(new PdfPermissionFlags2(FileModeFlags.class, Integer.class));
  }
}

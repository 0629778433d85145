package com.spire.pdf.packages;

/**
 * Integer codes with their short and long string forms.
 */
@Alias
public final class NameCodes {
  public static final int TWO = 2;

  public static final int THREE = 3;

  public static final int FOUR = 4;

  public static final int ONE = 1;

  public static final int FOUR_ALIAS = 4;

  private NameCodes() {}

  /**
   * Gets the short name of a code.
   *
   * @param algorithm code value.
   * @return Short name.
   */
  public static String getShortName(int algorithm) {
    String hashAlgorithm;
    switch (algorithm) {
      case TWO:
        hashAlgorithm = CollectionMessages.decode("");
        break;
      case THREE:
        hashAlgorithm = Bitmap2.decode("");
        break;
      case FOUR:
        hashAlgorithm = CollectionMessages.decode("");
        break;
      case ONE:
        hashAlgorithm = Bitmap2.decode("");
        break;
      default:
        hashAlgorithm = Bitmap2.decode("");
        break;
    }
    return hashAlgorithm;
  }

  /**
   * Gets the long name of a code.
   *
   * @param algorithm code value.
   * @return Long name.
   */
  public static String getLongName(int algorithm) {
    String hashAlgorithm;
    switch (algorithm) {
      case TWO:
        hashAlgorithm = Bitmap2.decode("");
        break;
      case THREE:
        hashAlgorithm = CollectionMessages.decode("");
        break;
      case FOUR:
        hashAlgorithm = Bitmap2.decode("");
        break;
      default:
        hashAlgorithm = CollectionMessages.decode("");
    }
    return hashAlgorithm;
  }

  /**
   * Gets all code values.
   *
   * @return code values.
   */
  public static int[] values() {
    return new int[] {ONE, TWO, THREE, FOUR};
  }

  /**
   * Gets the code value for a name.
   *
   * @param name name to look up.
   * @return code value.
   */
  public static int parseCode(String name) {
    int hashAlgorithm;
    if (CollectionMessages.decode("").equals(name)) {
      hashAlgorithm = ONE;
    } else if (Bitmap2.decode("").equals(name)) {
      hashAlgorithm = TWO;
    } else if (CollectionMessages.decode("").equals(name)) {
      hashAlgorithm = THREE;
    } else if (Bitmap2.decode("").equals(name)) {
      hashAlgorithm = FOUR;
    } else {
      throw new IllegalArgumentException(CollectionMessages.decode(""));
    }
    return hashAlgorithm;
  }
}

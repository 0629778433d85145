/*
 * Maps numeric tag codes to names through the TypeMapBase registry and exposes the most recently
 * built table through a static field. The constructor registers each code in ascending order,
 * taking names alternately from two decoders, with a few literal names mixed in. Lookups by code
 * do not read this table's own state. They ask TypeRegistry4 for a name under the OpcodeTable
 * class, and fromCode returns the shared instance only when such a name exists.
 */
package com.spire.pdf.packages;

public final class TagTable extends TypeMapBase {
  /**
   * Null until the first TagTable is built; each new instance replaces the one held before.
   */
  private static TagTable registered;

  public TagTable(Class value, Class clazz) {
    super(value, clazz);
    // Assigned before any register call, so if a registration throws, the static field still
    // points to this partly filled instance.
    registered = this;
    // Codes run from 254 to 351 with gaps, then 512 to 532, then 700, then a few codes above
    // 32000; a code not listed here gets no entry from this constructor.
    register(StringDecoder95.decodeString(""), 254L);
    register(StringDecoder5.decodeString(""), 255L);
    register(StringDecoder95.decodeString(""), 256L);
    register(StringDecoder5.decodeString(""), 257L);
    // Some codes take a literal name instead of one from a decoder.
    register("", 258L);
    register(StringDecoder95.decodeString(""), 259L);
    register(StringDecoder5.decodeString(""), 262L);
    register(StringDecoder95.decodeString(""), 263L);
    register(StringDecoder5.decodeString(""), 264L);
    register(StringDecoder95.decodeString(""), 265L);
    register(StringDecoder5.decodeString(""), 266L);
    register(StringDecoder95.decodeString(""), 269L);
    register(StringDecoder5.decodeString(""), 270L);
    register(StringDecoder95.decodeString(""), 271L);
    register(StringDecoder5.decodeString(""), 272L);
    register(StringDecoder95.decodeString(""), 273L);
    register(StringDecoder5.decodeString(""), 274L);
    register(StringDecoder95.decodeString(""), 277L);
    register(StringDecoder5.decodeString(""), 278L);
    register(StringDecoder95.decodeString(""), 279L);
    register(StringDecoder5.decodeString(""), 280L);
    register(StringDecoder95.decodeString(""), 281L);
    register(StringDecoder5.decodeString(""), 282L);
    register(StringDecoder95.decodeString(""), 283L);
    register(StringDecoder5.decodeString(""), 284L);
    register(StringDecoder95.decodeString(""), 285L);
    register(StringDecoder5.decodeString(""), 286L);
    register(StringDecoder95.decodeString(""), 287L);
    register(StringDecoder5.decodeString(""), 288L);
    register(StringDecoder95.decodeString(""), 289L);
    register(StringDecoder5.decodeString(""), 290L);
    register(StringDecoder95.decodeString(""), 291L);
    register(StringDecoder5.decodeString(""), 292L);
    register(StringDecoder95.decodeString(""), 293L);
    register(StringDecoder5.decodeString(""), 296L);
    register(StringDecoder95.decodeString(""), 297L);
    register(StringDecoder5.decodeString(""), 300L);
    register(StringDecoder95.decodeString(""), 301L);
    register("", 305L);
    register(StringDecoder5.decodeString(""), 306L);
    register(StringDecoder95.decodeString(""), 315L);
    register(StringDecoder5.decodeString(""), 316L);
    register("", 317L);
    register("", 318L);
    register(StringDecoder95.decodeString(""), 319L);
    register(StringDecoder5.decodeString(""), 320L);
    register(StringDecoder95.decodeString(""), 321L);
    register(StringDecoder5.decodeString(""), 322L);
    register(StringDecoder95.decodeString(""), 323L);
    register(StringDecoder5.decodeString(""), 324L);
    register(StringDecoder95.decodeString(""), 325L);
    register(StringDecoder5.decodeString(""), 326L);
    register(StringDecoder95.decodeString(""), 327L);
    register(StringDecoder5.decodeString(""), 328L);
    register(StringDecoder95.decodeString(""), 330L);
    register(StringDecoder5.decodeString(""), 332L);
    register(StringDecoder95.decodeString(""), 333L);
    register(StringDecoder5.decodeString(""), 334L);
    register(StringDecoder95.decodeString(""), 336L);
    register(StringDecoder5.decodeString(""), 337L);
    register(StringDecoder95.decodeString(""), 338L);
    register(StringDecoder5.decodeString(""), 339L);
    register(StringDecoder95.decodeString(""), 340L);
    register(StringDecoder5.decodeString(""), 341L);
    register(StringDecoder95.decodeString(""), 342L);
    register(StringDecoder5.decodeString(""), 343L);
    register(StringDecoder95.decodeString(""), 344L);
    register(StringDecoder5.decodeString(""), 345L);
    register("", 346L);
    register(StringDecoder95.decodeString(""), 347L);
    register(StringDecoder5.decodeString(""), 351L);
    // The second block starts at 512, so codes 352 to 511 are not registered.
    register(StringDecoder95.decodeString(""), 512L);
    register(StringDecoder5.decodeString(""), 513L);
    register(StringDecoder95.decodeString(""), 514L);
    register(StringDecoder5.decodeString(""), 515L);
    register(StringDecoder95.decodeString(""), 517L);
    register(StringDecoder5.decodeString(""), 518L);
    register(StringDecoder95.decodeString(""), 519L);
    register(StringDecoder5.decodeString(""), 520L);
    register(StringDecoder95.decodeString(""), 521L);
    register(StringDecoder5.decodeString(""), 529L);
    register(StringDecoder95.decodeString(""), 530L);
    register(StringDecoder5.decodeString(""), 531L);
    register(StringDecoder95.decodeString(""), 532L);
    // 700 stands alone between the 500s block and the large codes.
    register(StringDecoder5.decodeString(""), 700L);
    register(StringDecoder95.decodeString(""), 32781L);
    register(StringDecoder5.decodeString(""), 32953L);
    register("", 33432L);
    register(StringDecoder95.decodeString(""), 34675L);
  }

  /** The table of tag names where it names the code, else null. */
  public static TagTable fromCode(int code) {
    // A code with no name returns null, and before any table has been built even a named code
    // returns null.
    if (TypeRegistry4.getName(OpcodeTable.class, code) == null) {
      return null;
    }
    return registered;
  }

  /** The name that the tag code goes by, or null where the table has none. */
  public static String nameOf(int code) {
    // Reads the same registry as fromCode, so fromCode is non-null only where this returns a name
    // and an instance has been built.
    return TypeRegistry4.getName(OpcodeTable.class, code);
  }
}

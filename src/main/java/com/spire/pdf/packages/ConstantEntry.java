/*
 * Holds one constant's name, type, code, label, alias and enabled flag behind plain getters and
 * setters, and offers static lookups over the shared CONSTANTS array by code, type, name or alias.
 * Each lookup walks the array in order and returns the first entry that matches, or null when none
 * does, so when entries share a key only the earliest is reachable.
 */
package com.spire.pdf.packages;

public class ConstantEntry {
  private String name;

  private ConstantType type;

  private String code;

  private String label;

  private String alias;

  /**
   * Shared static table that every find method scans; its array order decides which entry wins
   * when keys repeat.
   */
  private static final ConstantEntry[] CONSTANTS = new ConstantEntry[0];

  private boolean enabled;

  /**
   * Compares each entry's code with the argument through StringUtils2.equalsNullSafe and stops at
   * the first hit.
   */
  public static ConstantEntry findByCode(String paramString) {
    int i, b;
    ConstantEntry[] arrayOfConstantEntry;
    for (i = (arrayOfConstantEntry = CONSTANTS).length, b = 0; b < i; b++) {
      ConstantEntry constantEntry = arrayOfConstantEntry[b];
      if (StringUtils2.equalsNullSafe(constantEntry.getCode(), paramString))
        return constantEntry;
    }
    return null;
  }

  /**
   * Unlike the string lookups, this compares types by reference with ==, so it finds an entry only
   * when it holds the very same ConstantType instance.
   */
  public static ConstantEntry findByType(ConstantType paramConstantType) {
    int i, b;
    ConstantEntry[] arrayOfConstantEntry;
    for (i = (arrayOfConstantEntry = CONSTANTS).length, b = 0; b < i; b++) {
      ConstantEntry constantEntry = arrayOfConstantEntry[b];
      if (constantEntry.getType() == paramConstantType)
        return constantEntry;
    }
    return null;
  }

  public static ConstantEntry findByName(String paramString) {
    int i, b;
    ConstantEntry[] arrayOfConstantEntry;
    for (i = (arrayOfConstantEntry = CONSTANTS).length, b = 0; b < i; b++) {
      ConstantEntry constantEntry = arrayOfConstantEntry[b];
      if (StringUtils2.equalsNullSafe(constantEntry.getName(), paramString))
        return constantEntry;
    }
    return null;
  }

  public static ConstantEntry findByAlias(String paramString) {
    int i, b;
    ConstantEntry[] arrayOfConstantEntry;
    for (i = (arrayOfConstantEntry = CONSTANTS).length, b = 0; b < i; b++) {
      ConstantEntry constantEntry = arrayOfConstantEntry[b];
      if (StringUtils2.equalsNullSafe(constantEntry.getAlias(), paramString))
        return constantEntry;
    }
    return null;
  }

  public void setEnabled(boolean paramBoolean) {
    this.enabled = paramBoolean;
  }

  public void setName(String paramString) {
    this.name = paramString;
  }

  public ConstantType getType() {
    return this.type;
  }

  public String getName() {
    return this.name;
  }

  public void setType(ConstantType paramConstantType) {
    this.type = paramConstantType;
  }

  public String getLabel() {
    return this.label;
  }

  public void setAlias(String paramString) {
    this.alias = paramString;
  }

  public String getCode() {
    return this.code;
  }

  public void setCode(String paramString) {
    this.code = paramString;
  }

  public void setLabel(String paramString) {
    this.label = paramString;
  }

  public String getAlias() {
    return this.alias;
  }

  public boolean isEnabled() {
    return this.enabled;
  }
}

/*
 * Holds a fixed string key and value and formats them as the key, a separator text, then the
 * value.
 */
package com.spire.pdf.packages;

public class KeyValuePair2 implements Describable {

 private final String key;

 private final String value;


 public KeyValuePair2(String key, String value) {
  this.key = key;
  this.value = value;
 }

 public String getValue() {
  return value;
 }

 public String getKey() {
  return key;
 }

 @Override
 public String toString() {
  return describe(null);
 }

 @Override
 public String describe(String s) {
  // A non-null s goes before the key as a prefix; toString passes null, so it gives the pair with
  // no prefix.
  return s == null ? new StringBuilder()
          .insert(0, key)
          .append(NameLabels.resolveMessage(""))
          .append(value)
          .toString()
          : new StringBuilder()
          .insert(0, s)
          .append(key)
          .append(NameLabels.resolveMessage(""))
          .append(value)
          .toString();
 }
}

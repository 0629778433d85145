/*
 * Holds one immutable name/value pair with value-based equality, so two headers with the same name
 * and value compare equal and hash alike. Either string may be null.
 */
package com.spire.pdf.packages;

public class ArmoredHeader {
	
	   private String name;
	   private String value;

	   public ArmoredHeader(String name, String value) {
	      this.name = name;
	      this.value = value;
	   }

	   private boolean equalsNullSafe(String str1, String str2) {
	      if (str1 == str2)
	         return true;
	      return (str1 != null && str2 != null) && str1.equals(str2);
	   }

	   @Override
	   public boolean equals(Object obj) {
	      // Two null names, or two null values, count as equal. The `&&` binds tighter than `||`,
	      // so a header is equal to another when it is the same instance or when both its name and
	      // its value match.
	      if (obj instanceof ArmoredHeader) {
	         ArmoredHeader other = (ArmoredHeader) obj;
	         return (other == this)
	                 || (equalsNullSafe(name, other.name))
	                 && (equalsNullSafe(value, other.value));
	      }
	      return false;
	   }

	   private int hashOf(String str) {
	      if (str == null)
	         return 1;
	      else
	         return str.hashCode();
	   }

	   @Override
	   public int hashCode() {
	      // A null string hashes as 1. For example, a header whose name and value are both null
	      // hashes to 1 + 1 * 31 = 32.
	      return hashOf(name) + hashOf(value) * 31;
	   }

	   public String getName() {
	      return name;
	   }

	   public String getValue() {
	      return value;
	   }

}

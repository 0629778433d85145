/*
 * Identifies a color space kind by a ByteSource2 key, with equality and hashing based on the key
 * alone and an optional display name. A fixed set of shared instances is created lazily by static
 * getters, all guarded by one common lock. isSpecial, isStandard and isCustom classify any
 * instance by comparing it with those cached instances, so the result depends on which getters
 * have already run. Instances built from a ByteSource2 have no name and are identified only by
 * their key.
 */
package com.spire.pdf.packages;

public final class ColorSpaceType2 {
   /**
    * Single monitor for every lazy getter, so two threads cannot both create the same cached
    * instance.
    */
   private static Object lock = new Object();
   /**
    * Cached shared instances; each stays null until the getter that fills it runs for the first
    * time.
    */
   private static ColorSpaceType2 primaryInstance;
   private static ColorSpaceType2 secondaryInstance;
   private static ColorSpaceType2 tertiaryInstance;
   private static ColorSpaceType2 quaternaryInstance;
   private static ColorSpaceType2 quinaryInstance;
   private static ColorSpaceType2 senaryInstance;
   private static ColorSpaceType2 septenaryInstance;
   private static ColorSpaceType2 octonaryInstance;
   private static ColorSpaceType2 denaryInstance;
   private static ColorSpaceType2 quinaryAltInstance;
   private String name;
   /**
    * Allocated here so the public constructor has a target for CloneTo; the private constructor
    * replaces it.
    */
   private ByteSource2 key = new ByteSource2();
   private static final String placeholderA = "";
   private static final String placeholderB = "";
   private static final String placeholderC = "";
   private static final String placeholderD = "";
   private static final String placeholderE = "";
   private static final String placeholderF = "";
   private static final String placeholderG = "";
   private static final String placeholderH = "";
   private static final String placeholderI = "";
   private static final String placeholderJ = "";

   public ColorSpaceType2(ByteSource2 source) {
      // Hands the preallocated key to source.CloneTo; name is left null, so toString falls back to
      // the key form.
      source.CloneTo(this.key);
   }

   /**
    * Called only from the static getters, which supply a decoded name along with each key.
    */
   private ColorSpaceType2(String name, String key) {
      this.name = name;
      this.key = new ByteSource2(key);
   }

   public static ColorSpaceType2 getPrimaryInstance() {
      // The null check and the creation both happen inside the lock, so the first caller builds
      // the instance and every later caller gets that same object.
      synchronized(lock) {
         if (primaryInstance == null) {
            primaryInstance = new ColorSpaceType2(SC17Wrapper.decodeText(""), "");
         }

         return primaryInstance;
      }
   }

   public static ColorSpaceType2 getSecondaryInstance() {
      synchronized(lock) {
         if (secondaryInstance == null) {
            secondaryInstance = new ColorSpaceType2(TripleValue.xorDecode(""), "");
         }

         return secondaryInstance;
      }
   }

   public static ColorSpaceType2 getTertiaryInstance() {
      synchronized(lock) {
         if (tertiaryInstance == null) {
            tertiaryInstance = new ColorSpaceType2(SC17Wrapper.decodeText(""), "");
         }

         return tertiaryInstance;
      }
   }

   public static ColorSpaceType2 getQuaternaryInstance() {
      synchronized(lock) {
         if (quaternaryInstance == null) {
            quaternaryInstance = new ColorSpaceType2(SC17Wrapper.decodeText(""), "");
         }

         return quaternaryInstance;
      }
   }

   public static ColorSpaceType2 getQuinaryInstance() {
      synchronized(lock) {
         if (quinaryAltInstance == null) {
            quinaryAltInstance = new ColorSpaceType2(TripleValue.xorDecode(""), "");
         }

         return quinaryAltInstance;
      }
   }

   public static ColorSpaceType2 getSenaryInstance() {
      synchronized(lock) {
         if (septenaryInstance == null) {
            septenaryInstance = new ColorSpaceType2(SC17Wrapper.decodeText(""), "");
         }

         return septenaryInstance;
      }
   }

   public static ColorSpaceType2 getSeptenaryInstance() {
      synchronized(lock) {
         if (senaryInstance == null) {
            senaryInstance = new ColorSpaceType2(TripleValue.xorDecode(""), "");
         }

         return senaryInstance;
      }
   }

   public static ColorSpaceType2 getQuinaryAltInstance() {
      synchronized(lock) {
         if (quinaryInstance == null) {
            quinaryInstance = new ColorSpaceType2(TripleValue.xorDecode(""), "");
         }

         return quinaryInstance;
      }
   }

   public static ColorSpaceType2 getDenaryInstance() {
      synchronized(lock) {
         if (denaryInstance == null) {
            denaryInstance = new ColorSpaceType2(TripleValue.xorDecode(""), "");
         }

         return denaryInstance;
      }
   }

   public static ColorSpaceType2 getOctonaryInstance() {
      synchronized(lock) {
         if (octonaryInstance == null) {
            octonaryInstance = new ColorSpaceType2(SC17Wrapper.decodeText(""), "");
         }

         return octonaryInstance;
      }
   }

   /**
    * Special instances are ruled out first; otherwise the result is true when the key matches any
    * of the eight cached instances listed. A cached field that is still null never matches, since
    * equals rejects null.
    */
   public boolean isStandard() {
      if (!this.isSpecial()) {
         return this.equals(quinaryAltInstance) || this.equals(denaryInstance) || this.equals(tertiaryInstance) || this.equals(senaryInstance) || this.equals(quaternaryInstance) || this.equals(secondaryInstance) || this.equals(primaryInstance) || this.equals(quinaryInstance);
      } else {
         return false;
      }
   }

   @Override
   public boolean equals(Object other) {
      // Anything that is not a ColorSpaceType2, including null, is unequal; name plays no part, so
      // two instances with equal keys are equal whatever their names.
      ColorSpaceType2 that = other instanceof ColorSpaceType2 ? (ColorSpaceType2)other : null;
      return that != null && that.getKey().equals(this.key);
   }

   public boolean isCustom() {
      // Custom means belonging to neither group, which holds for every instance while the cached
      // fields compared against are still null.
      return !this.isStandard() && !this.isSpecial();
   }

   public String getName() {
      return this.name;
   }

   @Override
   public int hashCode() {
      return this.key.hashCode();
   }

   public boolean isSpecial() {
      // Two of the cached instances form this group; a field that is still null matches nothing.
      return this.equals(octonaryInstance) || this.equals(septenaryInstance);
   }

   public ByteSource2 getKey() {
      return this.key;
   }

   @Override
   public String toString() {
      // Without a name, the text is assembled from a decoded prefix, the key's own string form and
      // a suffix.
      return this.name != null ? this.name : SC17Wrapper.decodeText("") + this.key.toString() + "";
   }
}

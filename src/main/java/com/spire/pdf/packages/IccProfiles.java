/*
 * Creates TransformWrapper instances: one from a profile resource loaded by name, the other from
 * bytes supplied by ByteProvider and wrapped as an InputSource.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class IccProfiles {
   private static final String SRGB_PROFILE_FILE = "sRGB_v4_ICC_preference_displayclass.icc";
   private static final String SWOP_PROFILE_FILE = "rswop.icm";

   public static TransformWrapper createSwopProfile() {
      return new TransformWrapper(loadProfile("rswop.icm"));
   }

   public static TransformWrapper createSrgbProfile() {
      byte[] profileData = ByteProvider.create(1000).getBytes();
      ByteArrayInputStream bais = new ByteArrayInputStream(profileData);
      InputSource iccStream = InputSource.fromStream(bais);

      try {
         // Closing a ByteArrayInputStream has no effect, so this close does not stop later reads
         // from bais.
         bais.close();
      } catch (IOException e) {
         e.printStackTrace();
      }

      return new TransformWrapper(iccStream);
   }

   private static InputSource loadProfile(String profileName) {
      return ResourceFiles.loadResource(PackBitsCodec.unmask(""), profileName);
   }
}

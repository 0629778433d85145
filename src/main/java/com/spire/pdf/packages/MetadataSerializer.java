/*
 * Binding that, when applied, passes its fixed XMP metadata, the value and the holder to
 * XmpMetadata.flushStreamLength.
 */
package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

public class MetadataSerializer extends ObservableBinding {
   public final XmpMetadata metadata;

   public MetadataSerializer(XmpMetadata metadata) {
      this.metadata = metadata;
   }

   public void apply(Object value, PdfObjectHolder holder) {
      XmpMetadata.flushStreamLength(this.metadata, value, holder);
   }
}

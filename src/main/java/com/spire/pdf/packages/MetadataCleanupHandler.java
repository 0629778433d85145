package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/** Set on the metadata stream's end of saving: once the stream is written, clears what was written into it. */
public class MetadataCleanupHandler extends ObservableBinding {
   public final XmpMetadata metadata;

   public MetadataCleanupHandler(XmpMetadata metadata) {
      this.metadata = metadata;
   }

   @Override
   public void apply(Object value, PdfObjectHolder holder) {
      XmpMetadata.flushMetadata(this.metadata, value, holder);
   }
}

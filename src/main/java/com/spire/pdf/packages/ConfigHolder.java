/*
 * Holds one rendering options object and one style object, each starting at a shared default
 * instance.
 */
package com.spire.pdf.packages;

public class ConfigHolder implements RenderingProvider, StyleProvider {
   private RenderingOptions rendering;
   private StreamMetadata style;

   public ConfigHolder() {
      this.rendering = DefaultRendering.instance;
      this.style = NoopListener.instance;
   }

   public void setStyle(StreamMetadata style) {
      this.style = style;
   }

   public void setRendering(RenderingOptions rendering) {
      this.rendering = rendering;
   }

   /**
    * The setters accept null; a getter that finds null puts the default back before returning, and
    * getStyle does the same.
    */
   public RenderingOptions getRendering() {
      if (this.rendering == null) {
         this.rendering = DefaultRendering.instance;
      }

      return this.rendering;
   }

   public StreamMetadata getStyle() {
      if (this.style == null) {
         this.style = NoopListener.instance;
      }

      return this.style;
   }
}

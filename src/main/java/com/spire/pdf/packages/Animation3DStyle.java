/*
 * Wraps a dictionary for a 3D animation style, typed "3DAnimationStyle" and given a HandlerAdapter
 * for this object at construction. Page, frame count and speed live in fields, and the setters
 * change only these. fillDictionary, called directly or through applyTo and apply, copies them
 * into the dictionary.
 */
package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

public class Animation3DStyle implements IPdfWrapper
{
   private PdfDictionary5 dictionary;
   private PdfPage page;
   private int frameCount;
   private float speed;

   public Animation3DStyle()
   {
      this.dictionary = new PdfDictionary5();
      this.init();
   }

   public Animation3DStyle(PdfPage page)
   {
      // Runs the no-argument constructor first, so the dictionary and its handler exist before the
      // page is stored.
      this();
      this.page = page;
   }

   public static void applyTo(Animation3DStyle animation3DStyle, Object sender, PdfObjectHolder holder)
   {
      animation3DStyle.apply(sender, holder);
   }

   private void apply(Object o, PdfObjectHolder p)
   {
      this.fillDictionary();
   }

   public PdfDictionary5 getDictionary()
   {
      return this.dictionary;
   }

   public void setSpeed(float value)
   {
      this.speed = value;
   }

   public void setPage(PdfPage value)
   {
      this.page = value;
   }

   @Override
   @Experimental
   @Deprecated
   public PdfObject3 getElement()
   {
      return this.dictionary;
   }

   /**
    * Needs a page set beforehand, because page.getName() throws NullPointerException when page is
    * null. A style built with the no-argument constructor and no setPage call fails here.
    */
   public void fillDictionary()
   {
      this.getDictionary().putName("Subtype", this.page.getName());
      this.getDictionary().put("", new PdfNumber2(this.frameCount));
      this.getDictionary().put("", new PdfNumber2(this.speed));
   }

   public int getFrameCount()
   {
      return this.frameCount;
   }

   public void setFrameCount(int value)
   {
      this.frameCount = value;
   }

   public float getSpeed()
   {
      return this.speed;
   }

   public void init()
   {
      this.dictionary.handlers.add(new HandlerAdapter(this));
      this.dictionary.put("Type", new PdfName("3DAnimationStyle"));
   }

   public PdfPage getPage()
   {
      return this.page;
   }
}

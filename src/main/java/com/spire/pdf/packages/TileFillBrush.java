package com.spire.pdf.packages;

/** Class for filling a rectangle using a pattern that is repeating.
*/
public class TileFillBrush extends Scaler
{
   /** Bounds of the pattern area within the source.
    */
   private Rectangle tileBounds;

   /** Area of buffer to fill with pattern.
    */
   private Rectangle sliceRect;

   /** Area of buffer to fill with pattern, relative to the pattern bounds.
    */
   private Rectangle sliceOffset;

   /** Contains pattern tile.
    */
   private PixelBitmap tileBitmap;

   /** Next pattern tile start coordinate.
    */
   private int cursorX;

   /** Next pattern tile start coordinate.
    */
   private int cursorY;

   /** Creates a new instance of TileFillBrush
    */
   public TileFillBrush(int paintType, int imgWidth, int imgHeight, int destWidth, int destHeight,
                        RegionFilter cspec)
   {
      super(imgWidth, imgHeight, destWidth, destHeight, cspec);

      tileBounds = new Rectangle();
      sliceRect = new Rectangle();
      sliceOffset = new Rectangle();

      tileBitmap = PdfGraphicsUtils.createBuffer(new Rectangle(0, 0, getDstWidth(), getDstHeight()));

      switch(paintType)
      {
         case 1:
            tileBounds = new Rectangle(0, 0, getDstWidth(), getDstHeight());
            break;
         case 2:
            tileBounds = new Rectangle((getSrcWidth() - getDstWidth()), 0, 
               getDstWidth(), getDstHeight());
            break;
         case 3:
            tileBounds = new Rectangle((getSrcWidth() - getDstWidth()), 
               (getSrcHeight() - getDstHeight()), getDstWidth(), getDstHeight());
            break;
         case 4:
            tileBounds = new Rectangle(0, (getSrcHeight() - getDstHeight()), 
               getDstWidth(), getDstHeight());
            break;
         case 5:
            tileBounds = new Rectangle(((getSrcWidth() - getDstWidth()) / 2), 
               ((getSrcHeight() - getDstHeight()) / 2), getDstWidth(), getDstHeight());
            break;
         default:
            throw new CalendarException(NameDecoder.decode(""),
               TextCodec.unscramble(""));
      }

      cursorX = tileBounds.getLeft();
      cursorY = tileBounds.getTop();

   }

   /** Copies the given buffer into pattern tiles and passes each finished tile to the inner scaler.
   * @param br Bounding rectangle in destination.
   * @param data Source buffer.
   * @param top Buffer top left position in source.
   * @param bot Buffer bottom right position in source.
   */
   @Override
   public void apply(Rectangle br, int[] data, IntPoint4 top, IntPoint4 bot)
   {
      if (tileBitmap != null)
      {
         // Draw the next block of rows in pattern
         boolean cond;
         do
         {
            if (sliceRect.isEmpty())
            {
               // The current slice is empty. Lets start with the next pattern tile.
               int sliceRight = (cursorX + tileBitmap.getBounds().getWidth());
               if ((cursorX == tileBounds.getLeft()) && (sliceRight == 
                  tileBounds.getRight() ))
               {
                  // This is a full-width tile; clamp its bottom to the pattern bounds
                  int sliceBottom = (cursorY + tileBitmap.getBounds().getHeight());
                  if (sliceBottom > tileBounds.getBottom() )
                  {
                     sliceBottom = tileBounds.getBottom();
                  }

                  // The current slice is this tile
                  sliceRect = new Rectangle(cursorX, cursorY, 
                    tileBitmap.getBounds().getWidth(), (sliceBottom - cursorY));
               }
               else
               {
                  // Otherwise only one line of the tile is used
                  if (sliceRight > tileBounds.getRight())
                  {
                     sliceRight = tileBounds.getRight();
                  }

                  // The current slice is the current line of this tile
                  sliceRect = new Rectangle(cursorX, cursorY, 
                    (sliceRight - cursorX), 1);
               }
               
               sliceOffset = new Rectangle((sliceRect.getLeft() - tileBounds.getLeft()), 
                  (sliceRect.getTop() - tileBounds.getTop()), sliceRect.getWidth(), sliceRect

                  .getHeight());
            }


            // Now intersect it with the input buffer bounds
            Rectangle bufUnion = Rectangle.intersect(br.Clone(), sliceRect.Clone()).Clone();
            if (bufUnion.getWidth() > 0 && bufUnion.getHeight() > 0)
            {
               // Fill this rectangle with data from input.
               IntPoint4 arrayPos = bufUnion.getLocation().Clone();
               int srcIndex = ((arrayPos.getX() - br.getLeft())
                    + ((arrayPos.getY() - br.getTop()) * br.getWidth()));
               // Make the rectangle relative to the current slice
               bufUnion.offset(-sliceRect.getLeft(), -sliceRect.getTop());
               int[] tileData = tileBitmap.getPixels();

               // Now for each scan row transfere the data.
               for (int y = bufUnion.getTop(); y < bufUnion.getBottom(); y++)
               {
                  // offset in source
                  int pos = srcIndex + ((y - bufUnion.getTop()) * br.getWidth());
                  // offset in destination
                  int nPos = (bufUnion.getLeft()
                              + (y * sliceOffset.getWidth()));
                  for (int x = bufUnion.getLeft(); x < bufUnion.getRight(); x++)
                  {
                     tileData[nPos++] = data[pos++];
                  }
               }
            }


            // Now generate the pattern for this rectangle
            Rectangle srcBounds = new Rectangle(0, 0, getSrcWidth(), getSrcHeight());
            Rectangle.intersect(srcBounds, sliceRect.Clone()).CloneTo(bufUnion);
            if (((bufUnion.getWidth() != 0) && (bufUnion.getHeight() != 0)) && ((bufUnion.getRight() > br.getRight())
                        || (bufUnion.getBottom() > br.getBottom())))
            {
               cond = false;
            }
            else
            {
               getInner().apply(sliceOffset.Clone(), tileBitmap.getPixels(), 
                  sliceOffset.getLocation().Clone(), new IntPoint4(
                  sliceOffset.getRight(), 
                  sliceOffset.getBottom()));

               // and update that slices information.
               cursorX += sliceRect.getWidth();
               if (cursorX == tileBounds.getRight())
               {
                  // Move to the next line of tiles.
                  cursorY += sliceRect.getHeight();
                  cursorX = tileBounds.getLeft();
               }

               // And invalidate that slice.
               (Rectangle.empty()).CloneTo(sliceRect);
               Rectangle tileSize = new Rectangle();

               // Generate next slice
               if (cursorX == tileBounds.getLeft())
               {
                  tileSize = new Rectangle(0, 0, tileBounds.getWidth(), (tileBounds.getBottom() 
                     - cursorY));
               }
               else
               {
                  tileSize = new Rectangle(0, 0, (tileBounds.getRight() - cursorX), 1);
               }

               if (tileSize.getWidth() > 0 && tileSize.getHeight() > 0)
               {
                  tileBitmap = PdfGraphicsUtils.createBuffer(tileSize.Clone());
                  cond = ((cursorY < br.getBottom()) && (cursorX < br.getRight()))
                        || ((br.getBottom() == getSrcHeight()) && (br.getRight() 
                  == getSrcWidth()));

                  
               }
               else
               {
                  // There are no more slices in the pattern, so null the tileBitmap
                  tileBitmap = null;
                  cond = false;
               }
            }

         }
         while(cond);
      }
   }
}

package com.spire.pdf.packages;

import java.util.Hashtable;

public class TiledImageSource extends AbstractTransform
{
   private int[] levelValues;

   private Block[] tiles;

   private TileSource source;

   private int dataType;

   private ProgressListener progressListener = null;

   private int totalSize = 0;

   private int processedCount = 0;

   private Hashtable<Integer, Boolean[]> visibilityCache = new Hashtable<Integer, Boolean[]>();

   public TiledImageSource(TileSource tileSource,
         GraphicsState7 state)
   {
      super(tileSource, state);

      this.source = tileSource;
      int i = tileSource.getTileCount();
      this.tiles = new Block[i];
      this.levelValues = new int[i];
      this.progressListener = CryptoProviderRegistry.getProgressListener();
   }

   private boolean isLeafReady(QuadTreeNode node)
   {
      if (node.placeholder)
         return (isLeafReady(node.childNW()))
               && (isLeafReady(node.childNE()))
               && (isLeafReady(node.childSW()))
               && (isLeafReady(node.childSE()))
               && (((SubbandNode) node).horizontalOps.isEnabled())
               && (((SubbandNode) node).verticalOps.isEnabled());

      return true;
   }

   private void decodeTile(Block block, SubbandNode node,
         int index)
   {
      if (!node.placeholder)
      {
         if ((node.width == 0) || (node.height == 0))
            return;
         Object subBlock;
         if (this.dataType == 3)
            subBlock = new IntBitmap();
         else
            subBlock = new FloatMatrix2();

         Point5 blockCounts = node.payload;
         Object data = block.getRaw();
         for (int i = 0; i < blockCounts.y; i++)
            for (int j = 0; j < blockCounts.x; j++)
            {
               subBlock = this.source.fetchBlock(index, i, j,
                     node, (Block) subBlock);
               Object subData = ((Block) subBlock).getRaw();
               if (this.progressListener != null)
                  this.progressListener.onProgress(++this.processedCount, null);
               for (int k = ((Block) subBlock).height - 1; k >= 0; k--)
                  ArrayBase2.copyElementsChecked(ArrayBase2.asVector(subData), ((Block) subBlock).offset
                        + k * ((Block) subBlock).stride, ArrayBase2.asVector(data),
                        ((Block) subBlock).x + (((Block) subBlock).y + k)
                              * block.width, ((Block) subBlock).width);
            }
      } else if (node.placeholder)
      {
         decodeTile(block, (SubbandNode) node.childNW(),
               index);
         if (node.level > resolutionLevel - maxResolution
               + this.levelValues[index])
            return;
         decodeTile(block, (SubbandNode) node.childNE(),
               index);
         decodeTile(block, (SubbandNode) node.childSW(),
               index);
         decodeTile(block, (SubbandNode) node.childSE(),
               index);
         reconstructSubband(block, node, index);
      }
   }

   private void reconstructSubband(Block block,
         SubbandNode node, int index)
   {
      if ((node.width == 0) || (node.height == 0))
         return;
      Object buffer = null;
      int i = node.x;
      int j = node.y;
      int k = node.width;
      int m = node.height;
      Object data = block.getRaw();

      switch (node.getSample().getTypeCode())
      {
         case 3:
         {
            int n = k >= m ? k : m;
            buffer = new int[n];
            break;
         }
         case 4:
         {
            int n = k >= m ? k : m;
            buffer = new float[n];
         }
      }

      // Horizontal pass over each row
      int n = (j - block.y) * block.width + i - block.x;
      if (node.cellWidth % 2 == 0)
         for (int i1 = 0; i1 < m; i1++)
         {
            ArrayBase2.copyElementsChecked(ArrayBase2.asVector(data), n,
                  ArrayBase2.asVector(buffer), 0, k);
            node.horizontalOps.moveRegion(buffer, 0,
                  (k + 1) / 2, 1, buffer, (k + 1) / 2, k / 2, 1,
                  data, n, 1);
            n += block.width;
         }
      else
         for (int i1 = 0; i1 < m; i1++)
         {
            ArrayBase2.copyElementsChecked(ArrayBase2.asVector(data), n,
                  ArrayBase2.asVector(buffer), 0, k);
            node.horizontalOps.copyRegion(buffer, 0, k / 2,
                  1, buffer, k / 2, (k + 1) / 2, 1, data, n, 1);
            n += block.width;
         }
      // Vertical pass over each column
      n = (j - block.y) * block.width + i - block.x;
      switch (node.getReference().getTypeCode())
      {
         case 3:
         {
            int[] pixels = (int[]) (int[]) data;
            int[] column = (int[]) (int[]) buffer;

            if (node.cellHeight % 2 == 0)
               for (int i1 = 0; i1 < k; i1++)
               {
                  for (int i3 = m - 1, i2 = n + block.width
                        * (m - 1); i3 >= 0; i3--)
                  {
                     int i4 = pixels[i2];
                     column[i3] = i4;
                     i2 -= block.width;
                  }
                  node.verticalOps.moveRegion(buffer, 0,
                        (m + 1) / 2, 1, buffer, (m + 1) / 2,
                        m / 2, 1, data, n, block.width);
                  n++;
               }
            else
               for (int i1 = 0; i1 < k; i1++)
               {
                  for (int i3 = m - 1, i2 = n + block.width
                        * (m - 1); i3 >= 0; i3--)
                  {
                     int i4 = pixels[i2];
                     column[i3] = i4;
                     i2 -= block.width;
                  }
                  node.verticalOps.copyRegion(buffer, 0,
                        m / 2, 1, buffer, m / 2, (m + 1) / 2,
                        1, data, n, block.width);
                  n++;
               }

            break;
         }
         case 4:
         {
            float[] pixels = (float[]) (float[]) data;
            float[] column = (float[]) (float[]) buffer;

            if (node.cellHeight % 2 == 0)
               for (int i1 = 0; i1 < k; i1++)
               {
                  for (int i3 = m - 1, i2 = n + block.width
                        * (m - 1); i3 >= 0; i3--)
                  {
                     float f = pixels[i2];
                     column[i3] = f;
                     i2 -= block.width;
                  }
                  node.verticalOps.moveRegion(buffer, 0,
                        (m + 1) / 2, 1, buffer, (m + 1) / 2,
                        m / 2, 1, data, n, block.width);
                  n++;
               }
            else
               for (int i1 = 0; i1 < k; i1++)
               {
                  for (int i3 = m - 1, i2 = n + block.width
                        * (m - 1); i3 >= 0; i3--)
                  {
                     float f = pixels[i2];
                     column[i3] = f;
                     i2 -= block.width;
                  }
                  node.verticalOps.copyRegion(buffer, 0,
                        m / 2, 1, buffer, m / 2, (m + 1) / 2,
                        1, data, n, block.width);
                  n++;
               }
         }
      }
   }

   @Override
   public Block decodeTile(Block block, int index)
   {
      Object rawDataOnRenewed = null;

      switch (block.getElementSize())
      {
         case 3:
         {
            int[] pixels = (int[]) (int[]) block.getRaw();
            rawDataOnRenewed = pixels;
            if ((rawDataOnRenewed == null)
                  || (pixels.length < block.width
                        * block.height))
               rawDataOnRenewed = new int[block.width
                     * block.height];
            break;
         }
         case 4:
         {
            float[] pixels = (float[]) (float[]) block.getRaw();
            rawDataOnRenewed = pixels;
            if ((rawDataOnRenewed == null)
                  || (pixels.length < block.width
                        * block.height))
               rawDataOnRenewed = new float[block.width
                     * block.height];
            break;
         }
      }

      Block result = readTile(block, index);
      result.setRaw(rawDataOnRenewed);
      result.offset = 0;
      result.stride = result.width;
      return result;
   }

   @Override
   public boolean isVisible(int tile, int index)
   {
      if (this.visibilityCache.get(Integer.valueOf(tile)) == null)
      {
         this.visibilityCache.put(Integer.valueOf(tile), new Boolean[getComponentCount()]);
         int i = this.visibilityCache.get(Integer.valueOf(tile)).length - 1;
         while (i >= 0){
            this.visibilityCache.get(Integer.valueOf(tile))[i] = Boolean.valueOf(isLeafReady(this.source
                  .getNodeAt(tile, i)));
            i = i - 1;
         }
      }

      return this.visibilityCache.get(Integer.valueOf(tile))[index]
            .booleanValue();
   }

   @Override
   public void initPass(int x, int y)
   {
      super.initPass(x, y);

      int i = this.source.getTileCount();
      int j = this.source.getCurrentLevel();
      int k = 0;
      while (k < i){
         this.levelValues[k] = this.source.getNodeAt(j, k).level;
         k = k + 1;
      }

      if (this.tiles != null)
      {
         int m = this.tiles.length - 1;
         while (m >= 0){
            this.tiles[m] = null;
            m = m - 1;
         }
      }
      int m;
      this.totalSize = 0;
      int n = 0;
      while (n < i){
         SubbandNode node = this.source.getNodeAt(j, n);
         m = 0;
         while (m <= resolutionLevel - maxResolution + node.level){
            if (m == 0)
            {
               Object child = (SubbandNode) node.findNodeAt(0, 0);
               if (child != null)
                  this.totalSize +=  ((SubbandNode) child).payload.x 
                        *  ((SubbandNode) child).payload.y;
            } else
            {
               Object child = (SubbandNode) node.findNodeAt(m, 1);
               if (child != null)
                  this.totalSize +=  ((SubbandNode) child).payload.x 
                        *  ((SubbandNode) child).payload.y;
               child = (SubbandNode) node.findNodeAt(m, 2);
               if (child != null)
                  this.totalSize += ((SubbandNode) child).payload.x 
                        *  ((SubbandNode) child).payload.y;
               child = (SubbandNode) node.findNodeAt(m, 3);
               if (child != null)
                  this.totalSize += ((SubbandNode) child).payload.x 
                        *  ((SubbandNode) child).payload.y;
            }
            m = m + 1;
         }
         n = n + 1;
      }
      this.processedCount = 0;
      if (this.progressListener != null)
         this.progressListener
               .reportStatus(
                     0,
                     this.totalSize,
                     new StringBuilder().insert(0,
                     PrimaryLabels.decodeString("")).append(j).append(PathDataBuilder.xorDecode("")).toString());
   }

   @Override
   public int getLevelCount(int index)
   {
      return this.source.sizeOf(index);
   }

   @Override
   public void resetState()
   {
      super.resetState();

      int i = this.source.getTileCount();
      int j = this.source.getCurrentLevel();
      int k = 0;
      while (k < i){
         this.levelValues[k] = this.source.getNodeAt(j, k).level;
         k = k + 1;
      }

      if (this.tiles != null)
      {
         int m = this.tiles.length - 1;
         while (m >= 0){
            this.tiles[m] = null;
            m = m - 1;
         }
      }
   }

   @Override
   public int getBitDepth(int index)
   {
      return this.source.getOffset(index);
   }

   @Override
   public int getLimit(int index)
   {
      return TransformTypes.FULL;
   }

   @Override
   public Block readTile(Block block, int index)
   {
      int i = getTileIndex();
      Block result = null;
      if (this.source.getNodeAt(i, index).getSample() == null)
         this.dataType = 3;
      else
         this.dataType = this.source.getNodeAt(i, index)
               .getSample().getTypeCode();
      if (this.tiles[index] == null)
      {
         switch (this.dataType)
         {
            case 3:
               this.tiles[index] = new IntBitmap(0, 0, getTileComponentWidth(i, index),
                     getTileComponentHeight(i, index));
               break;
            case 4:
               this.tiles[index] = new FloatMatrix2(0, 0, getTileComponentWidth(i,
                     index), getTileComponentHeight(i, index));
         }

         decodeTile(this.tiles[index], this.source.getNodeAt(i, index),
               index);
         if ((this.progressListener != null)
               && (index == this.source.getTileCount() - 1))
            this.progressListener.notifyReady();
      }

      result = block;
      if (block.getElementSize() != this.dataType)
         if (this.dataType == 3)
            result = new IntBitmap(block.x, block.y,
                  block.width, block.height);
         else
            result = new FloatMatrix2(block.x, block.y,
                  block.width, block.height);
      result.setRaw(this.tiles[index].getRaw());
      result.offset = (result.y * this.tiles[index].width + result.x);
      result.stride = this.tiles[index].width;
      result.dirty = false;
      return result;
   }
}

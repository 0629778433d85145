/*
 * Turns page content into a layout list of text paths, or of image elements via fromImages. The
 * constructors wrap qualifying text runs in StyledPaths and index their boxes in a
 * SpatialTreeBuilder. They then call clearMatrix on overlapping same-style runs whose trimmed text
 * appears inside another run's text, and insert the paths into the inherited items as words or
 * LineBlocks. The five-argument form can first restyle runs that fill groups taken from items2.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class WordGroupList
  extends CompositeElement
{
  private boolean enabled = true;

  /**
   * Group list returned by getItems. The five-argument constructor and setItems replace it, and
   * the adjustGroups pass iterates it as ComponentSet entries.
   */
  private ArrayList items2 = new ArrayList();

  public WordGroupList()
  {
  }

  public WordGroupList(ClipHandler clips, LayoutMode layoutMode)
  {
    // arrayList keeps the paths in content order for the later pass, while arrayList2 pairs each
    // path with its box to feed the spatial index.
    ArrayList arrayList = new ArrayList();
    SpatialTreeBuilder spatialTreeBuilder = new SpatialTreeBuilder();
    ArrayList arrayList2 = new ArrayList();
    // The shared lenient flag is saved and forced on for this build, then restored once every path
    // has been inserted.
    boolean isLenient = ItemRowLayout.isLenient();
    ItemRowLayout.setLenient(true);

    for (int i = 0; i < clips.size(); i++)
    {
      PdfTextRun pdfTextRun = TypeUtil.cast(clips.get(i), PdfTextRun.class);
      // Skips entries that are not text runs, hidden runs, and runs of zero width.
      if (pdfTextRun == null || pdfTextRun.isHidden() || !hasExtent(pdfTextRun))
      {
        continue;
      }
      StyledPath styledPath = new StyledPath(pdfTextRun, layoutMode);

      msArrayList.add(arrayList2, new ItemState(PdfRectangle2.fromEdges(styledPath.getMatrix().getLeft(), styledPath.getMatrix().getTop(), styledPath.getMatrix().getRight(), styledPath.getMatrix().getBottom()), styledPath));
      msArrayList.add(arrayList, styledPath);
    }

    // The index is built once, after every box is known, so each later query sees all of the runs.
    spatialTreeBuilder.build(arrayList2);

    for (Object arrayList_Item : arrayList)
    {
      StyledPath styledPath2 = (StyledPath)arrayList_Item;

      if (styledPath2.getName().length() == 0)
      {
        continue;
      }
      // Names made only of spaces skip the duplicate check but are still inserted.
      if (StringUtils2.trimChars(styledPath2.getName(), ' ').length() > 0)
      {
        ArrayList areaLookup2 = new ArrayList();
        spatialTreeBuilder.query(PdfRectangle2.fromEdges(styledPath2.getMatrix().getLeft(), styledPath2.getMatrix().getTop(), styledPath2.getMatrix().getRight(), styledPath2.getMatrix().getBottom()), areaLookup2);
        if (areaLookup2.size() > 1)
        {
          for (Object arrayList_int : areaLookup2)
          {
            StyledPath styledPath3 = (StyledPath)arrayList_int;

            if (styledPath2 != styledPath3 && canMerge(styledPath2, styledPath3))
            {
              String s2 = StringUtils2.trimChars(styledPath2.getName(), ' ');
              String s3 = StringUtils2.trimChars(styledPath3.getName(), ' ');

              // An overlapping run of the same style whose trimmed text occurs inside this run's
              // text, such as "ab" within "abc", has clearMatrix called on it.
              if (s2.indexOf(s3) != -1)
              {
                styledPath3.clearMatrix();
              }
            }
          }
        }
      }

      this.items.insert(styledPath2, true);

      // The name is read again after insert, and a path whose name is empty at that point is taken
      // back out.
      if ("".equals(styledPath2.getName()))
      {
        this.items.removeItem(styledPath2);
      }
    }

    ItemRowLayout.setLenient(isLenient);
  }

  public WordGroupList(ClipHandler clips, LayoutMode layoutMode, ArrayList items, boolean adjustGroups, boolean isCrazies)
  {

    // The caller's list is held by reference and supplies the groups for the adjustGroups pass.
    this.items2 = items;
    ArrayList arrayList = new ArrayList();
    SpatialTreeBuilder spatialTreeBuilder = new SpatialTreeBuilder();
    ArrayList arrayList2 = new ArrayList();

    for (int i = 0; i < clips.size(); i++)
    {
      PdfTextRun pdfTextRun = TypeUtil.cast(clips.get(i), PdfTextRun.class);
      // Unlike the two-argument constructor, this one keeps hidden runs; only non-text entries and
      // zero-width runs are dropped.
      if (pdfTextRun == null)
      {
        continue;
      }
      if (hasExtent(pdfTextRun))
      {
        StyledPath styledPath = new StyledPath(pdfTextRun, layoutMode);

        msArrayList.add(arrayList2, new ItemState(PdfRectangle2.fromEdges(styledPath.getMatrix().getLeft(), styledPath.getMatrix().getTop(), styledPath.getMatrix().getRight(), styledPath.getMatrix().getBottom()), styledPath));
        msArrayList.add(arrayList, styledPath);
      }
    }

    spatialTreeBuilder.build(arrayList2);

    if (adjustGroups)
    {
      for (Object arrayList_Item : getItems())
      {
        ComponentSet componentSet = (ComponentSet)arrayList_Item;

        ArrayList map2 = new ArrayList();
        spatialTreeBuilder.query(PathSource.toPdfRectangle(componentSet.getSecondary()), map2);

        ArrayList arrayList3 = new ArrayList();
        float single = 0.0F;

        // collect the runs lying mostly inside the group and sharing its colour
        for (Object arrayList_Item2 : map2)
        {
          StyledPath styledPath2 = (StyledPath)arrayList_Item2;

          // A run is kept only if at least 90% of its width lies inside the group: a 40-wide run
          // that overlaps by 36 gives 0.9 and passes.
          if (PdfRectangle2.intersect(styledPath2.getMatrix(), PathSource.toPdfRectangle(componentSet.getSecondary())).getWidth() / styledPath2.getMatrix().getWidth() >= 0.9 && Color3.isEqual(styledPath2.getOwner(), componentSet.getTertiary()))
          {
            single += styledPath2.getMatrix().getWidth();
            msArrayList.add(arrayList3, styledPath2);
          }
        }

        // The kept runs must fill more than 80% of the group width; runs of 50 and 35 in a
        // 100-wide group give 0.85. With no kept runs the sum is 0 and nothing changes.
        if (single / componentSet.getSecondary().getWidth() > 0.8F)
        {
          boolean isOk2 = true;

          for (Object arrayList3_Item : arrayList3)
          {
            StyledPath styledPath3 = (StyledPath)arrayList3_Item;

            PdfRectangle2 clipBounds = styledPath3.getMatrix();
            // A 2-unit strip ending at the run's bottom edge and a 2-unit strip starting at its
            // top edge are each tested against the group rectangle.
            boolean isTopAdjusted = !PdfRectangle2.intersect(PdfRectangle2.fromEdges(clipBounds.getLeft(), clipBounds.getBottom() - 2.0F, clipBounds.getRight(), clipBounds.getBottom()), PathSource.toPdfRectangle(componentSet.getSecondary())).isEmpty();
            boolean isBottomAdjusted = !PdfRectangle2.intersect(PdfRectangle2.fromEdges(clipBounds.getLeft(), clipBounds.getTop(), clipBounds.getRight(), clipBounds.getTop() + 2.0F), PathSource.toPdfRectangle(componentSet.getSecondary())).isEmpty();

            short docVersion2 = (short)styledPath3.getOptions().getStyleFlags();

            if (styledPath3.getOptions() != null)
            {
              // isOk2 turns false only when the bottom-edge strip misses the group while the
              // top-edge strip meets it. It is reassigned for each run, so the last run with
              // options decides the outcome.
              isOk2 = isTopAdjusted ? true : (isBottomAdjusted ? false : true);

              FontInfo fontInfo = new FontInfo(styledPath3.getOptions().getFontSize(), styledPath3.getOptions().getStyleFlags(), styledPath3.getOptions().getFontData());

              PdfTextRun pdfTextRun2 = styledPath3.getDelegate();

              // The run is rebuilt with a fresh FontInfo taken from the path's options and every
              // other property copied, then reattached with the group as its listener.
              PdfTextRun pdfTextRun3 = new PdfTextRun(fontInfo, pdfTextRun2.getColor(), pdfTextRun2.getSpacing(), pdfTextRun2.getOrigin(), pdfTextRun2.getText(), pdfTextRun2.getSize(), pdfTextRun2.getOpacity());

              styledPath3.attach(pdfTextRun3, layoutMode);
              styledPath3.setListener(componentSet);
            }
          }

          if (isOk2)
          {
            // The group's primary items are cleared once its runs have been restyled.
            componentSet.getPrimary().clearItems();
          }
        }
      }
    }

    LineBlock lineBlock = null;

    for (Object arrayList_Item : arrayList)
    {
      StyledPath styledPath4 = (StyledPath)arrayList_Item;

      if (styledPath4.getName().length() == 0)
      {
        continue;
      }
      if (StringUtils2.trimChars(styledPath4.getName(), ' ').length() > 0)
      {
        ArrayList arrayList4 = new ArrayList();
        spatialTreeBuilder.query(PdfRectangle2.fromEdges(styledPath4.getMatrix().getLeft(), styledPath4.getMatrix().getTop(), styledPath4.getMatrix().getRight(), styledPath4.getMatrix().getBottom()), arrayList4);

        if (arrayList4.size() > 1)
        {
          for (Object arrayList4_Item : arrayList4)
          {
            StyledPath styledPath5 = (StyledPath)arrayList4_Item;

            String s4 = StringUtils2.trimChars(styledPath4.getName(), ' ');
            String s5 = StringUtils2.trimChars(styledPath5.getName(), ' ');

            if (s4.length() <= 0 || s5.length() <= 0)
            {
              continue;
            }
            if (styledPath4 != styledPath5 && canMerge(styledPath4, styledPath5) && s4.indexOf(s5) != -1)
            {
              styledPath5.clearMatrix();
            }
          }
        }
      }

      // WORDS inserts each path directly and LINES gathers paths into LineBlocks; any other mode
      // inserts nothing here.
      if (layoutMode == LayoutMode.WORDS)
      {
        this.items.insert(styledPath4, true);
      }
      if (layoutMode == LayoutMode.LINES)
      {
        if (lineBlock == null)
        {
          lineBlock = new LineBlock(styledPath4);
        }
        else
        {
          // A path that overlaps the block by more than half joins it if it starts right of the
          // block's left edge, or regardless of position when isCrazies is set. Otherwise the
          // block is flushed and the path starts a new one.
          if (ElementRules.overlapRatio(lineBlock.getBounds(), styledPath4.getMatrix()) > 0.5F)
          {
            if (lineBlock.getBounds().getLeft() < styledPath4.getMatrix().getLeft() || isCrazies)
            {
              lineBlock.addElement(styledPath4);
            }
            else
            {
              // A block holding a single path is flushed as that path alone rather than as a
              // block.
              if (lineBlock.countElements() > 1)
              {
                this.items.insert(lineBlock, true);
              }
              else
              {
                this.items.insert(lineBlock.get(0), true);
              }
              lineBlock = new LineBlock(styledPath4);
            }
          }
          else
          {
            if (lineBlock.countElements() > 1)
            {
              this.items.insert(lineBlock, true);
            }
            else
            {
              this.items.insert(lineBlock.get(0), true);
            }
            lineBlock = new LineBlock(styledPath4);
          }
        }

      }

      if (StringUtils2.isNullOrEmpty(styledPath4.getName()))
      {
        this.items.removeItem(styledPath4);
      }
    }

    // Flushes the last open block, which the loop never emits on its own.
    if (layoutMode == LayoutMode.LINES && lineBlock != null)
    {
      if (lineBlock.countElements() > 1)
      {
        this.items.insert(lineBlock, true);
      }
      else
      {
        this.items.insert(lineBlock.get(0), true);
      }
    }
  }

  private static PdfImage2 normalizeRotation(PdfImage2 pdfImage)
    throws Exception
  {
    // Each combination of negative width and height picks its own rotateFlip code; when neither is
    // negative, n stays 0 and the image comes back unchanged.
    boolean isDeltaX2 = pdfImage.getSettings().getWidth() < 0.0F;
    boolean isDeltaY2 = pdfImage.getSettings().getHeight() < 0.0F;

    int n = 0;

    if (isDeltaX2 && isDeltaY2)
    {
      n = 2;
    }
    else if (isDeltaY2)
    {
      n = 6;
    }
    else if (isDeltaX2)
    {
      n = 4;
    }

    if (n != 0)
    {
      PdfImage2 pdfImage2;

      Image2 decodedImage = Image2.fromStream(new ByteArrayStream(pdfImage.getBytes()));

      try
      {
        decodedImage.rotateFlip(n);

        ByteArrayStream byteArrayStream = new ByteArrayStream();

        try
        {
          // The image is re-encoded in its own format through toSamplingMode, and the replacement
          // is sized with the absolute width and height.
          decodedImage.save(byteArrayStream, toSamplingMode(pdfImage.getFormat()));
          pdfImage2 = new PdfImage2(pdfImage.getDocState(), new SizeVector(Math.abs(pdfImage.getSettings().getWidth()), Math.abs(pdfImage.getSettings().getHeight())), byteArrayStream.toByteArray());
        }
        finally
        {
          if (byteArrayStream != null)
            byteArrayStream.close();
        }
      }
      finally
      {
        // The decoded image is disposed, and the stream closed, even when encoding fails.
        if (decodedImage != null)
        {
          decodedImage.dispose();
        }
      }

      pdfImage = pdfImage2;
    }

    return pdfImage;
  }

  /**
   * Maps the image format to the profile used for saving; formats not listed fall back to the Png
   * profile.
   */
  private static PdfVersionProfile toSamplingMode(Rect3 type)
  {
    PdfVersionProfile pdfVersionProfile;

    switch (type)
    {
      case Jpeg:
        pdfVersionProfile = PdfVersionProfile.getQuaternaryInstance();
        break;
      case Png:
        pdfVersionProfile = PdfVersionProfile.getPrimaryInstance();
        break;
      case Tiff:
        pdfVersionProfile = PdfVersionProfile.getOctonaryInstance();
        break;
      case Bmp:
        pdfVersionProfile = PdfVersionProfile.getQuinaryInstance();
        break;
      case Gif:
        pdfVersionProfile = PdfVersionProfile.getTertiaryInstance();
        break;
      case TiffStream:
        pdfVersionProfile = PdfVersionProfile.getQuinaryAltInstance();
        break;
      default:
        pdfVersionProfile = PdfVersionProfile.getPrimaryInstance();
        break;
    }

    return pdfVersionProfile;
  }

  private boolean hasExtent(PdfTextRun pdfTextRun)
  {
    // Only zero width excludes a run; negative widths pass.
    return pdfTextRun.getSize().getWidth() != 0.0F;
  }

  /**
   * Reads a rectangle from the first three path ops of the first nested container. Width is the
   * first op's second x minus its first x, height is the second op's first y minus its second y,
   * and the origin is the third op's second point; first-op x values of 10 and 60 give a width of
   * 50. With no items, fewer than three ops, or both extents zero, the result is an empty
   * rectangle.
   */
  private PdfRectangle2 computeBounds(ElementContainer bufferItems)
  {
    PdfRectangle2 pdfRectangle2;

    if (bufferItems.size() <= 0)
    {
      pdfRectangle2 = new PdfRectangle2();
    }
    else
    {
      ElementContainer segment = TypeUtil.cast(bufferItems.get(0), ElementContainer.class);

      if (segment.size() < 3)
      {
        pdfRectangle2 = new PdfRectangle2();
      }
      else
      {
        pdfRectangle2 = new PdfRectangle2();
        ArrayList pairs = TypeUtil.cast(segment.get(0), PathPointOp.class).getPoints();
        float deltaX2 = ((Point4)pairs.get(1)).getX() - ((Point4)pairs.get(0)).getX();

        pairs = TypeUtil.cast(segment.get(1), PathPointOp.class).getPoints();
        float deltaY2 = ((Point4)pairs.get(0)).getY() - ((Point4)pairs.get(1)).getY();

        pairs = TypeUtil.cast(segment.get(2), PathPointOp.class).getPoints();
        float offsetX2 = ((Point4)pairs.get(1)).getX();
        float offsetY2 = ((Point4)pairs.get(1)).getY();

        if (deltaX2 != 0.0F || deltaY2 != 0.0F)
        {
          pdfRectangle2 = new PdfRectangle2(offsetX2, offsetY2, deltaX2, deltaY2);
        }
      }
    }

    return pdfRectangle2;
  }

  /**
   * Same mapping as toSamplingMode, including the Png fallback.
   */
  private static PdfVersionProfile toSamplingModeAlt(Rect3 sampling)
  {
    PdfVersionProfile pdfVersionProfile;

    switch (sampling)
    {
      case Jpeg:
        pdfVersionProfile = PdfVersionProfile.getQuaternaryInstance();
        break;
      case Png:
        pdfVersionProfile = PdfVersionProfile.getPrimaryInstance();
        break;
      case Tiff:
        pdfVersionProfile = PdfVersionProfile.getOctonaryInstance();
        break;
      case Bmp:
        pdfVersionProfile = PdfVersionProfile.getQuinaryInstance();
        break;
      case Gif:
        pdfVersionProfile = PdfVersionProfile.getTertiaryInstance();
        break;
      case TiffStream:
        pdfVersionProfile = PdfVersionProfile.getQuinaryAltInstance();
        break;
      default:
        pdfVersionProfile = PdfVersionProfile.getPrimaryInstance();
        break;
    }

    return pdfVersionProfile;
  }

  public boolean isEnabled()
  {
    return this.enabled;
  }

  public void setEnabled(boolean value)
  {
    this.enabled = value;
  }

  /**
   * Builds a list that holds only image elements; the shared lenient flag is forced on during the
   * build and restored afterwards.
   */
  public static WordGroupList fromImages(ClipHandler contentList)
    throws Exception
  {
    ElementContainer bufferItems = contentList;
    WordGroupList words = new WordGroupList();

    boolean isLenient = ItemRowLayout.isLenient();
    ItemRowLayout.setLenient(true);

    // When the first entry is a content node, its own children are scanned instead of the
    // top-level list.
    if (contentList.size() > 0 && contentList.get(0) instanceof PdfContentNode)
    {
      bufferItems = TypeUtil.cast(contentList.get(0), ElementContainer.class);
    }

    for (int i = 0; i < bufferItems.size(); i++)
    {
      PdfImage2 pdfImage = TypeUtil.cast(bufferItems.get(i), PdfImage2.class);

      if (pdfImage != null)
      {
        // Only images whose encoder reports empty are re-oriented before they are wrapped.
        if (pdfImage.createEncoder().isEmpty())
        {
          pdfImage = normalizeRotation(pdfImage);
        }

        ImageElement imageElement = new ImageElement(pdfImage);
        words.addElement(imageElement);
      }

    }

    ItemRowLayout.setLenient(isLenient);

    return words;
  }

  /**
   * Runs a TransformStackRenderer visitor over the content and returns it with whatever it
   * collected.
   */
  public static TransformStackRenderer newPathList(ClipHandler contentList)
  {
    TransformStackRenderer vectorPathExtractor = new TransformStackRenderer();

    contentList.accept(vectorPathExtractor);

    return vectorPathExtractor;
  }

  @Override
  public float getBaseline()
  {
    // Always throws UnsupportedOperationException, so callers must not ask this list for a
    // baseline.
    throw new UnsupportedOperationException();
  }

  /**
   * Copies every element of every row in other into this list through addElement, in row order.
   */
  public void appendAll(WordGroupList other)
  {
    for (int i = 0; i < other.rowCount(); i++)
    {
      for (int j = 0; j < other.getRow(i).size(); j++)
      {
        LayoutRow row = other.getRow(i);

        addElement(row.get(j));
      }
    }
  }

  /**
   * Requires the same style and boxes that intersect within a margin; v2's options, not v1's, are
   * passed to the margin test.
   */
  public boolean canMerge(StyledPath v1, StyledPath v2)
  {
    if (ItemRowLayout.isSameStyle(v1.getOptions(), v2.getOptions()) && ItemRowLayout.intersectsWithMargin(v1.getMatrix(), v2.getMatrix(), v2.getOptions()))
    {
      return true;
    }
    else
    {
      return false;

    }
  }

  public ArrayList getItems()
  {
    return this.items2;
  }

  @Override
  public void setBounds(PdfRectangle2 bounds)
  {
    super.setBounds(bounds);
  }

  @Override
  public PdfRectangle2 getBounds()
  {
    return super.getBounds();
  }

  public void setItems(ArrayList items2)
  {
    this.items2 = items2;
  }

  /** Rewinds the list and returns it as the cursor that walks its rows and elements. */
  public StatusProvider openStatus()
  {
    return rewindSelf();
  }

  /** Rewinds the list before a pass over it. */
  public void prepare()
  {
    reset();
  }

  /** Drops the groups that a pass emptied and the links it detached. */
  public boolean prune()
  {
    return pruneEmptyGroups();
  }

  public void clear()
  {
    clearItems();
  }

  public boolean addImage(ImageElement image)
  {
    return addElement(image);
  }

  /** The links of the elements that lie within the rectangle. */
  public ItemCollection findWithin(PdfRectangle2 bounds)
  {
    return selectWithinAll(bounds);
  }
}

/*
 * Merges overlapping or nearby image elements in a graphics list into single rendered images. Each
 * image item grows a group by repeatedly taking in items contained in its slightly inflated
 * bounds. Groups with more than one member are drawn onto one bitmap, saved to a stream and
 * wrapped as a new ImageElement. At the end, the list's contents are replaced by the merged
 * elements collected in this pass.
 */
package com.spire.pdf.packages;

/**
 * 图形组合管理器
 * Shape Group merger.
 */
public class ShapeGroupMerger {
   /**
    * The amount the group bounds are inflated by on each expansion step.
    */
   private static final float SCALE = 2.0f;

   /**
    * 合并所有
    */
   public static void mergeAll(WordGroupList graphics) {
        WordGroupList newGraphics = new WordGroupList();
        for (ChildNode2 item : (Iterable<ChildNode2>) graphics) {
            // Items with empty bounds are skipped and never start a group.
            if (item.getValue().getBounds().isEmpty()) {
                continue;
            }

            ItemCollection shapeGroup = buildGroup(item, graphics);
            if (shapeGroup.size() > 1) {
                ImageElement shapeRelative = renderMerged(shapeGroup);
                newGraphics.addElement(shapeRelative);

                // Clear used group items.
                shapeGroup.clearItems();
            }
        }

        graphics.clear();
        graphics.appendAll(newGraphics);
    }

    private static ImageElement renderMerged(ItemCollection group)
    {
        RectF2 bounds = group.getBounds();

        Point4 initLocation = computeOrigin(group);

        // Each side is at least 10 pixels, so very small or zero-sized bounds still give a
        // drawable bitmap.
        PdfBitmap4 drawingBitmap = new PdfBitmap4(Math.max((int)bounds.getWidth(), 10), Math.max((int)bounds.getHeight(),
                10));
        drawingBitmap.setDpi(1.0f, 1.0f);

        PdfCanvas2 context = PdfCanvas2.of(drawingBitmap);

        try
        {  // Draw all images.
            for (ChildNode2 item : (Iterable<ChildNode2>) group)
            {
                ImageElement image = ObjectCast.tryCast(item.getValue(), ImageElement.class);

                if (image != null)
                {
                    PdfBitmap4 pic = new PdfBitmap4(new ByteArrayStream(image.getData()));
                    pic.setDpi(1.0f, 1.0f);

                    // Each image is placed relative to the group's top-left origin, rounded down.
                    // An image at (12.7, 5) with origin (3, 5) lands at (9, 0).
                    context.drawImage(pic, (float)(Math.floor(image.getPosition().getX() - initLocation.getX())), (float)(Math.floor(image.getPosition().getY() - initLocation.getY())));
                }
            }
        }
        finally
        {
            // The canvas is disposed even when drawing throws, before the bitmap is saved.
            if (context != null)
                context.dispose();
        }

        MemoryStream pngStream = new MemoryStream();
        drawingBitmap.save(pngStream, PdfVersionProfile.getPrimaryInstance());

        // The merged image sits at the group origin and keeps the group's unrounded bounds size.
        PdfImage2 result = new PdfImage2(initLocation, new SizeVector(bounds.getSize().getWidth(), bounds.getSize().getHeight()),
                pngStream.toByteArray());

        return new ImageElement(result);
    }

    /**
     * Takes the smallest X and the smallest Y separately, starting from the first item. Positions
     * (5, 8) and (3, 10) give (3, 8).
     */
    private static Point4 computeOrigin(ItemCollection group)
    {
        group.setMode(GroupMode.Default);

        Point4 initLocation = group.get(0).getValue().getPosition();
        for (ChildNode2 shapeItem : (Iterable<ChildNode2>) group)
        {
            if (initLocation.getX() > shapeItem.getValue().getPosition().getX())
                initLocation.setX(shapeItem.getValue().getPosition().getX());

            if (initLocation.getY() > shapeItem.getValue().getPosition().getY())
                initLocation.setY(shapeItem.getValue().getPosition().getY());
        }
        return initLocation;
    }

    /**
     * 构建组合
     */
    private static ItemCollection buildGroup(ChildNode2 shapeItem, WordGroupList shapeList)
    {
        ItemCollection shapeGroup = new ItemCollection();
        // Only image elements start a group. For any other item, an empty group is returned and
        // nothing is merged.
        if (ObjectCast.tryCast(shapeItem.getValue(), ImageElement.class) != null)
        {
            shapeGroup.add(shapeItem);
            expandBounds(shapeGroup, shapeList);
        }
        return shapeGroup;
    }

    private static void expandBounds(ItemCollection group, WordGroupList shapeList)
    {
        RectF2 shapeBounds = group.getBounds();
        // The bounds are inflated by SCALE, and any negative X or Y is clamped to 0.
        RectF2 groupBounds = RectF2.inflate(shapeBounds, SCALE, SCALE);

        if (groupBounds.getX() < 0)
            groupBounds.setX(0);
        if (groupBounds.getY() < 0)
            groupBounds.setY(0);

        // Recurses while addAll reports that new items were added, so the group keeps growing
        // until no further contained item is found.
        if (group.addAll(shapeList.selectContained(groupBounds, false)))
        {
            expandBounds(group, shapeList);
        }
    }
}

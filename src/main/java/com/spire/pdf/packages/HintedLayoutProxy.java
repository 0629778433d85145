package com.spire.pdf.packages;

import java.util.Vector;

/**
 * Wraps a layout, shifting its regions by a fixed offset and, when hints are given,
 * exposing them through the HINTS_OBSERVED property.
 */
public class HintedLayoutProxy implements LayoutElement {
    private int offsetX;
    private int offsetY;
    public Image innerLayout;
    public KeyedValueMap2 layoutContext;
    private String[] hintNames;

    private HintedLayoutProxy() {
    }

    /**
     * Construct a proxy.
     *
     * @param   layout      the layout to proxy
     * @param   rowIdx      horizontal offset
     * @param   directions  vertical offset
     */
    public HintedLayoutProxy(Image layout, int rowIdx, int directions) {
        // Without hints, HINTS_OBSERVED reports PROPERTY_UNDEFINED and the wrapped layout's names
        // pass through unchanged.
        this(layout, rowIdx, directions, null);
    }

    /**
     * Construct a proxy.
     *
     * @param   layout      the layout to proxy
     * @param   rowIdx      horizontal offset
     * @param   directions  vertical offset
     * @param   hints       value returned for the HINTS_OBSERVED property
     */
    public HintedLayoutProxy(Image layout, int rowIdx, int directions, KeyedValueMap2 hints) {
        offsetX = rowIdx;
        offsetY = directions;
        innerLayout = layout;
        layoutContext = hints;

        // The layout is dereferenced here, so it must not be null.
        String names[] =  layout.getNames();

        if (layoutContext != null) {
            boolean redundant = false;

            if (names != null) {
                for (int idx = 0, pdx = 0; idx < names.length; idx++, pdx++) {
                    // Compared by value, so any String with the same text counts as already
                    // listed.
                    if ("HINTS_OBSERVED".equals(names[pdx])) {
                        redundant = true;
                        break;
                    }
                }
            }

            if (!redundant) {
                // Construct an expanded list that includes the HINTS_OBSERVED property
                hintNames = new String [names != null ? names.length + 1 : 1];

                if (names != null) {
                    for (int idx = 0, pdx = 0; idx < names.length; idx++, pdx++) {
                        hintNames[pdx] = names[idx];
                    }
                }

                // HINTS_OBSERVED is always the last entry of the expanded list.
                hintNames[hintNames.length - 1] = "HINTS_OBSERVED";
            } else {
                // HINTS_OBSERVED is already listed
                hintNames = names;
            }
        } else {
            // Returns the wrapped layout's own array, not a copy.
            hintNames = names;
        }
    }

    @Override
    public int getDepth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return innerLayout.getHeight();
    }


    @Override
    public int getWidth() {
        return innerLayout.getWidth();
    }

    @Override
    public BlockCallback resolve(BlockCallback t) {
        return innerLayout.resolve(t);
    }

    @Override
    public int getX() {
        return offsetY;
    }

    @Override
    public int getY() {
        return innerLayout.getY();
    }

    @Override
    public int getMargin() {
        return 0;
    }


    @Override
    public int getLength() {
        return offsetX;
    }

    @Override
    public SampleModel getRoot() {
        return innerLayout.getRoot();
    }

    @Override
    public int getOffset() {
        return innerLayout.getOffset();
    }


    /**
     * Lookup a region, shifted by this proxy's offset.
     *
     * @param   coord   a descriptor of the requested data region
     */
    @Override
    public KeyParams lookup(IntRect coord) {
        // The request is moved into the wrapped layout's coordinates and the result is moved back.
        // For example, with offset (10, 5) a request at (30, 20) asks the wrapped layout for (20,
        // 15).
        IntRect params = new IntRect(coord.x - offsetX, coord.y - offsetY, coord.width , coord.height);
        return innerLayout.lookup(params).offsetBy(offsetX, offsetY);
    }

    @Override
    public int getPadding() {
        return offsetX;
    }

    @Override
    public int getCount() {
        return offsetY;
    }


    @Override
    public int getIndex() {
        return innerLayout.getIndex();
    }

    /**
     * Obtain a layout property.
     *
     * @param   key a string for the property
     * @return  the hints for HINTS_OBSERVED, otherwise the wrapped layout's property
     */
    @Override
    public Object getProperty(String key) {
        // The key is compared by value. Any other key goes to the wrapped layout.
        return "HINTS_OBSERVED".equals(key) ? layoutContext != null ? layoutContext : ImageSpi.PROPERTY_UNDEFINED : innerLayout.getProperty(key);
    }

    @Override
    public KeyParams getFirst() {
        return innerLayout.getFirst().offsetBy(offsetX, offsetY);
    }

    @Override
    public KeyParams getRange(int alignment, int advance) {
        return innerLayout.getRange(alignment, advance).offsetBy(offsetX, offsetY);
    }

    /**
     * Obtain the wrapped layout as a one-element list.
     *
     * @return  a vector holding the wrapped layout
     */
    @Override
    public Vector getChildren() {
        // A new vector is built on each call, so changing it does not affect the proxy.
        Vector<Image> vector = new Vector<Image>(1);
        vector.add(innerLayout);
        return vector;
    }

    /**
     * Obtain a collection of property names.
     *
     * @return  a collection of property names
     */
    @Override
    public String[] getNames() {
        return hintNames;
    }

    @Override
    public ColorModel getOwner() {
        return innerLayout.getOwner();
    }

    @Override
    public int getSpacing() {
        return innerLayout.getSpacing();
    }
}

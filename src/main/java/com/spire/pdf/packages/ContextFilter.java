package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The precinct partition of each tile-component of a JPEG 2000 image (ISO 15444-1, B.6): for the
 * resolution levels, from the highest down, the width and height of a precinct, each a power of
 * two. A value is an {@code Integer[2][]}: the widths, then the heights, one per level given; a
 * level past the last one given takes the last one. The default is one precinct of 2^15 by 2^15,
 * which holds a whole resolution level. How many levels a tile-component has follows from the
 * decomposition levels given beside it.
 */
public class ContextFilter extends BaseArray {

    /** The largest precinct side: 2^15, one precinct for the whole resolution level. */
    public static final int MAX_PRECINCT_SIZE = 1 << 15;

    /** The number of decomposition levels of each tile-component. */
    public final ConstraintMatrix levels;

    /** A partition read from the code stream's headers; until they are read, the default holds. */
    public ContextFilter(int rows, int columns, byte type, ConstraintMatrix levels) {
        super(rows, columns, type);
        this.levels = levels;
        setDefault(defaultSizes());
    }

    /**
     * A partition an encoder is given in its settings: tile and component selectors ("t0,1",
     * "c2") and after them pairs of width and height, for the levels from the highest down.
     */
    public ContextFilter(int rows, int columns, byte type, Context3 source, ConstraintMatrix levels, SettingsCollection settings) {
        this(rows, columns, type, levels);
        String spec = settings.getOrParent(StringDecoder.decode(""));
        if (spec == null) {
            return;
        }
        TokenScanner scanner = new TokenScanner(spec);
        boolean[] tiles = null;
        boolean[] components = null;
        ArrayList<Integer> widths = new ArrayList<Integer>();
        ArrayList<Integer> heights = new ArrayList<Integer>();
        while (scanner.hasMoreTokens()) {
            String token = scanner.nextToken();
            char first = token.charAt(0);
            if (first == 't' || first == 'c') {
                if (!widths.isEmpty()) {
                    store(tiles, components, widths, heights);
                    tiles = null;
                    components = null;
                    widths.clear();
                    heights.clear();
                }
                if (first == 't') {
                    tiles = parseSelection(token, numRows);
                } else {
                    components = parseSelection(token, numColumns);
                }
                continue;
            }
            if (!scanner.hasMoreTokens()) {
                throw new ArgumentException(StringDecoder.decode("") + token);
            }
            widths.add(Integer.valueOf(side(token)));
            heights.add(Integer.valueOf(side(scanner.nextToken())));
        }
        if (!widths.isEmpty()) {
            store(tiles, components, widths, heights);
        }
    }

    private static Integer[][] defaultSizes() {
        return new Integer[][] { { Integer.valueOf(MAX_PRECINCT_SIZE) }, { Integer.valueOf(MAX_PRECINCT_SIZE) } };
    }

    /** A precinct side as given: a power of two, at most 2^15. */
    private static int side(String token) {
        int value;
        try {
            value = Integer.parseInt(token);
        } catch (NumberFormatException e) {
            throw new ArgumentException(StringDecoder.decode("") + token);
        }
        if (value <= 0 || value > MAX_PRECINCT_SIZE || Integer.bitCount(value) != 1) {
            throw new ArgumentException(StringDecoder.decode("") + token);
        }
        return value;
    }

    private void store(boolean[] tiles, boolean[] components, ArrayList<Integer> widths, ArrayList<Integer> heights) {
        Integer[][] sizes = new Integer[][] { widths.toArray(new Integer[0]), heights.toArray(new Integer[0]) };
        if (tiles == null && components == null) {
            setDefault(sizes);
        } else if (tiles == null) {
            for (int c = 0; c < components.length; c++) {
                if (components[c]) {
                    setColumnValue(c, sizes);
                }
            }
        } else if (components == null) {
            for (int t = 0; t < tiles.length; t++) {
                if (tiles[t]) {
                    setRowValue(t, sizes);
                }
            }
        } else {
            for (int t = 0; t < tiles.length; t++) {
                for (int c = 0; c < components.length; c++) {
                    if (tiles[t] && components[c]) {
                        setCellValue(t, c, sizes);
                    }
                }
            }
        }
    }
}

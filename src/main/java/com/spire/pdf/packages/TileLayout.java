/*
 * Keeps a width and height pair for tiles at four levels on top of BaseArray: default, per column,
 * per row and per cell. It also tracks the largest width and height ever stored. The settings
 * constructor reads a token stream in which 't' and 'c' tokens select rows and columns, and each
 * following pair of numbers is validated and stored for the current selection. All four setter
 * overrides pass through updateMaxSize, so the maxima also cover sizes set after construction.
 */
package com.spire.pdf.packages;

public class TileLayout extends BaseArray {
    private static final String EMPTY = "";
    /**
     * The running maxima start at 0 and only grow; replacing a stored size with a smaller one
     * never lowers them.
     */
    private int maxWidth = 0;
    private int maxHeight = 0;

    public int getMaxHeight() {
        return this.maxHeight;
    }

    /**
     * specType picks the lookup level: 0 for the default, 1 for the column, 2 for the row and 3
     * for the cell; the stored pair's first element is returned. Any other specType leaves size
     * null, so size[0] throws NullPointerException.
     */
    public int getWidthFor(byte specType, int row, int column) {
        Integer[] size = null;
        switch (specType) {
            case 0:
                size = (Integer[]) this.getDefault();
                break;
            case 1:
                size = (Integer[]) this.getColumnValue(column);
                break;
            case 2:
                size = (Integer[]) this.getRowValue(row);
                break;
            case 3:
                size = (Integer[]) this.getCellValue(row, column);
        }

        return size[0];
    }

    public int getHeightFor(byte specType, int row, int column) {
        Integer[] size = null;
        switch (specType) {
            case 0:
                size = (Integer[]) this.getDefault();
                break;
            case 1:
                size = (Integer[]) this.getColumnValue(column);
                break;
            case 2:
                size = (Integer[]) this.getRowValue(row);
                break;
            case 3:
                size = (Integer[]) this.getCellValue(row, column);
        }

        return size[1];
    }

    /**
     * Each dimension is compared separately, so the maxima can come from different pairs: 64x16
     * followed by 16x64 gives 64 and 64.
     */
    private void updateMaxSize(Integer[] size) {
        if (size[0] > this.maxWidth) {
            this.maxWidth = size[0];
        }

        if (size[1] > this.maxHeight) {
            this.maxHeight = size[1];
        }

    }

    public TileLayout(int rowCount, int columnCount, byte specType) {
        super(rowCount, columnCount, specType);
    }

    /**
     * Parses the spec string from settings token by token. A selection made by 't' or 'c' is not
     * reset after a size pair, so it applies to every later pair until another selection token
     * arrives.
     */
    public TileLayout(int rowCount, int columnCount, byte specType, SettingsCollection settings) {
        super(rowCount, columnCount, specType);
        String spec = settings.getOrParent("");
        TokenScanner scanner = new TokenScanner(spec);
        // 0: no index prefix, 1: column indices, 2: row indices, 3: both
        byte target = 0;
        boolean firstValue = true;
        // These stay null until the first 'c' or 't' token, and the size switch reaches the
        // column, row or cell branch only after the matching array has been parsed.
        boolean[] columns = null;
        boolean[] rows = null;

        while (scanner.hasMoreTokens()) {
            String token = scanner.nextToken();
            switch (token.charAt(0)) {
                // A row selection right after a column-only target makes the target cells;
                // otherwise, even after a cell target, it becomes rows only, so 'c', 't', 't' ends
                // at 2.
                case 't':
                    rows = this.parseIndices(token, this.numRows);
                    if (target == 1) {
                        target = 3;
                    } else {
                        target = 2;
                    }
                    break;
                // A column selection after a row-only target makes the target cells, otherwise
                // columns only; the row array parsed earlier is kept either way.
                case 'c':
                    columns = this.parseIndices(token, this.numColumns);
                    if (target == 2) {
                        target = 3;
                    } else {
                        target = 1;
                    }
                    break;
                default:
                    // Any token that does not start with 't', 'c' or a digit ends parsing with an
                    // ArgumentException that carries the token.
                    if (!Character.isDigit(token.charAt(0))) {
                        throw new ArgumentException(StringDecoder.decode("") + token);
                    }

                    // width and height, each a power of two within the allowed limits
                    Integer[] size = new Integer[2];

                    try {
                        size[0] = NumberParser.parseInt(token);
                        if (size[0] > BlockSizeLimits.MAX_SIZE) {
                            throw new ArgumentException(TextDecoder.decode("") + BlockSizeLimits.MAX_SIZE);
                        }

                        if (size[0] < BlockSizeLimits.MIN_SIZE) {
                            throw new ArgumentException(StringDecoder.decode("") + BlockSizeLimits.MIN_SIZE);
                        }

                        // Power-of-two check: floorLog2 of 48 is 5 and 1 << 5 is 32, so 48 fails,
                        // while 64 maps back to 64 and passes.
                        if (size[0] != 1 << IntMath.floorLog2(size[0])) {
                            throw new ArgumentException(TextDecoder.decode(""));
                        }
                    } catch (AddressParseException e) {
                        throw new ArgumentException(StringDecoder.decode(""));
                    }

                    // The height is the next token; a CalendarException from nextToken is rethrown
                    // as ArgumentException.
                    try {
                        token = scanner.nextToken();
                    } catch (CalendarException e) {
                        throw new ArgumentException(TextDecoder.decode(""));
                    }

                    try {
                        size[1] = NumberParser.parseInt(token);
                        if (size[1] > BlockSizeLimits.MAX_SIZE) {
                            throw new ArgumentException(StringDecoder.decode("") + BlockSizeLimits.MAX_SIZE);
                        }

                        if (size[1] < BlockSizeLimits.MIN_SIZE) {
                            throw new ArgumentException(TextDecoder.decode("") + BlockSizeLimits.MIN_SIZE);
                        }

                        if (size[1] != 1 << IntMath.floorLog2(size[1])) {
                            throw new ArgumentException(StringDecoder.decode(""));
                        }

                        // The area limit is checked only once both sides are known, so two sides
                        // that each pass the MAX_SIZE check are still rejected when their product
                        // exceeds MAX_AREA.
                        if (size[0] * size[1] > BlockSizeLimits.MAX_AREA) {
                            throw new ArgumentException(TextDecoder.decode("") + BlockSizeLimits.MAX_AREA);
                        }
                    } catch (AddressParseException e) {
                        throw new ArgumentException(StringDecoder.decode(""));
                    }

                    if (size[0] > this.maxWidth) {
                        this.maxWidth = size[0];
                    }

                    if (size[1] > this.maxHeight) {
                        this.maxHeight = size[1];
                    }

                    // the first value given also becomes the default
                    if (firstValue) {
                        firstValue = false;
                        this.setDefault(size);
                    }

                    // With no selection the pair replaces the default, so a spec of bare pairs
                    // leaves the last pair as the default; the column and row branches set the
                    // pair on every index whose flag is true.
                    switch (target) {
                        case 0:
                            this.setDefault(size);
                            break;
                        case 1:
                            for (int column = columns.length - 1; column >= 0; --column) {
                                if (columns[column]) {
                                    this.setColumnValue(column, size);
                                }
                            }
                            break;
                        case 2:
                            for (int row = rows.length - 1; row >= 0; --row) {
                                if (rows[row]) {
                                    this.setRowValue(row, size);
                                }
                            }
                            break;
                        default:
                            // Cells are set only where both flags are true: rows {1} with columns
                            // {0, 2} sets cells (1, 0) and (1, 2).
                            for (int row = rows.length - 1; row >= 0; --row) {
                                for (int column = columns.length - 1; column >= 0; --column) {
                                    if (rows[row] && columns[column]) {
                                        this.setCellValue(row, column, size);
                                    }
                                }
                            }
                    }
            }
        }
    }

    public int getMaxWidth() {
        return this.maxWidth;
    }

    /**
     * Each override stores through BaseArray first and then widens the maxima.
     */
    @Override
    public void setCellValue(int row, int column, Object value) {
        super.setCellValue(row, column, value);
        this.updateMaxSize((Integer[]) ((Integer[]) value));
    }

    @Override
    public void setDefault(Object value) {
        super.setDefault(value);
        this.updateMaxSize((Integer[]) ((Integer[]) value));
    }

    @Override
    public void setRowValue(int row, Object value) {
        super.setRowValue(row, value);
        this.updateMaxSize((Integer[]) ((Integer[]) value));
    }

    @Override
    public void setColumnValue(int column, Object value) {
        super.setColumnValue(column, value);
        this.updateMaxSize((Integer[]) ((Integer[]) value));
    }
}

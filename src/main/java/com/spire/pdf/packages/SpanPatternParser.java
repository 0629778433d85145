/*
 * Builds a rows-by-cols grid through BaseArray and, in its second constructor, fills it from a
 * spec string read from props. Tokens beginning with 'c' or 't' pick columns or rows through
 * parseSelection. Each following positive number is written to the whole grid, the picked rows,
 * the picked columns or their intersection. After the spec, when getDefaultValue is null, either a
 * fallback value from the parent settings overwrites every cell, or the resolved value at (0, 0)
 * is applied and marker value 1, 2 or 3 is cleared.
 */
package com.spire.pdf.packages;

public class SpanPatternParser extends BaseArray {

    public SpanPatternParser(int rows, int cols, byte val) {
        super(rows, cols, val);
    }

    /**
     * Throws ArgumentException when props yields no spec string, or when a number in the spec is
     * zero or negative.
     */
    public SpanPatternParser(int rows, int cols, byte val, SettingsCollection props) throws AddressParseException {
        super(rows, cols, val);
        String s = props.getOrParent(TypeConverter.decryptString(""));

        if (null == s) {
            throw new ArgumentException(ObjectIndex.decodeString(""));
        }

        TokenScanner st = new TokenScanner(s);
        final int OLD_VAL = 0;
        final int COLUMNS = 1;
        final int ROWS = 2;
        // change is 0 for no selection, 1 for columns only, 2 for rows only and 3 for both;
        // picking the other dimension moves 1 or 2 to 3.
        int change = 0;
        boolean[] changedRows = null;
        boolean[] changedColumns = null;

        // Selection tokens collect the targets for the number that follows them
        while (st.hasMoreTokens()) {
            // Only the first character decides the token type, and it is checked after
            // lowercasing, so 'C' and 'c' act alike.
            String k = st.nextToken().toLowerCase();
            int v;

            switch (k.charAt(0)) {
                case 'c':
                    if (change == 2) {
                        change = 3;
                    } else {
                        change = 1;
                    }

                    // A second column token before a number replaces the earlier column selection
                    // rather than merging with it.
                    changedColumns = parseSelection(k, operandCount);
                    break;

                case 't':
                    if (change == 1) {
                        change = 3;
                    } else {
                        change = 2;
                    }

                    changedRows = parseSelection(k, operandStack);
                    break;

                default:
                    // The token is parsed by IntegerHelper.parseInt and then parsed again from its
                    // string form.
                    v = Integer.parseInt(String.valueOf(IntegerHelper.parseInt(k)));

                    if (v <= 0) {
                        throw new ArgumentException(
                            TypeConverter.decryptString("") + v);
                    }

                    // With no selection, the number applies to every cell.
                    if (change == OLD_VAL) {
                        setAll(v);
                    } else if (change == ROWS) {
                        for (int col = changedRows.length - 1; col >= 0; col--) {
                            if (changedRows[col]) {
                                setRow(col, v);
                            }
                        }
                    } else if (change == COLUMNS) {
                        for (int row = changedColumns.length - 1; row >= 0;
                                row--) {
                            if (changedColumns[row]) {
                                setColumn(row, v);
                            }
                        }
                    } else {
                        // When both selections are set, only cells whose row and column are both
                        // picked get v.
                        for (int row = changedRows.length - 1; row >= 0;
                                row--) {
                            for (int col = changedColumns.length - 1; col >= 0;
                                    col--) {
                                if (changedRows[row] && changedColumns[col]) {
                                    setCell(row, col, v);
                                }
                            }
                        }
                    }

                    // A selection lasts for one number only, so each number needs its own
                    // selection tokens.
                    change = OLD_VAL;
                    changedRows = null;
                    changedColumns = null;
            }
        }

        // Post-processing runs only when no default value is set.
        if (null == this.getDefaultValue()) {
            int i = 0;

            for (int row = rows - 1; row >= 0; row--) {
                for (int col = cols - 1; col >= 0; col--) {
                    if (cells[row][col] == 0) {
                        i++;
                    }
                }
            }

            // Any cell still 0 means the spec left gaps. In that case the parent settings' value
            // replaces the whole grid, including values the spec did set.
            boolean hasZeroCells = (i != 0);

            if (hasZeroCells) {
                s = props.getParent().getOrParent(ObjectIndex.decodeString(""));
                setAll(Integer.parseInt(String.valueOf(IntegerHelper.parseInt(s))));
            } else {
                // With every cell set, the value resolved at (0, 0) is applied to all cells, and
                // cells[0][0] then decides which marker is cleared.
                setAll(resolve(0, 0));

                switch (cells[0][0]) {
                    case 1:
                        // Marker 1 is cleared down the first column, and the first row label is
                        // dropped.
                        for (int row = rows - 1; row >= 0; row--) {
                            if (cells[row][0] == 1) {
                                cells[row][0] = 0;
                            }
                        }

                        rowLabels[0] = null;
                        break;

                    case 2:
                        // Marker 2 is cleared along the first row, and the first column label is
                        // dropped.
                        for (int col = cols - 1; col >= 0; col--) {
                            if (cells[0][col] == 2) {
                                cells[0][col] = 0;
                            }
                        }

                        colLabels[0] = null;
                        break;

                    case 3:
                        // Marker 3 is cleared only at (0, 0) and recorded in namedCells with a
                        // null value.
                        cells[0][0] = 0;
                        namedCells.put(TypeConverter.decryptString(""), null);
                        break;
                }
            }
        }
    }
}

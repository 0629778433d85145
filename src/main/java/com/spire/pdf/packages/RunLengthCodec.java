/*
 * Parses a token string of selections and steps into a tile-by-component grid of Float steps held
 * by BaseArray. Each 'c' or 't' token narrows the targets of the next numeric token, which is then
 * written to the whole grid, to chosen rows, to chosen columns or to their crossings. When no bare
 * step sets a default, the missing default is filled in afterwards.
 */
package com.spire.pdf.packages;

/**
 * The quantization step of each tile (row) and component (column) of a JPEG 2000 image, kept
 * as a {@code Float}, beside the quantization type ({@link GridPatternSpec}) and the guard bits
 * ({@link SpanPatternParser}). Given its options, it reads them as those do: tile and component
 * selections followed by a positive step, the parent options giving the value for what no
 * selection covers.
 */
public class RunLengthCodec extends BaseArray {

    public RunLengthCodec(int rows, int cols, byte type) {
        super(rows, cols, type);
    }

    public RunLengthCodec(int rows, int cols, byte type, SettingsCollection props) {
        super(rows, cols, type);
        // The string comes from these options or, failing that, their parent; with neither,
        // construction fails at once.
        String s = props.getOrParent(ObjectIndex.decodeString(""));
        if (null == s) {
            throw new ArgumentException(ObjectIndex.decodeString(""));
        }

        TokenScanner st = new TokenScanner(s);
        int change = 0;
        boolean[] changedRows = null;
        boolean[] changedColumns = null;

        // Selection tokens collect the targets for the step that follows them
        while (st.hasMoreTokens()) {
            // Lowercasing lets upper-case selection letters match the cases below.
            String k = st.nextToken().toLowerCase();
            switch (k.charAt(0)) {
                case 'c':
                    // Change codes are 0 none, 1 columns only, 2 rows only, 3 both; a 'c' after a
                    // 't' (or the reverse) gives 3, so "t0 c1 0.5" sets only the cell at row 0,
                    // column 1.
                    change = (change == 2) ? 3 : 1;
                    changedColumns = parseSelection(k, operandCount);
                    break;

                case 't':
                    change = (change == 1) ? 3 : 2;
                    changedRows = parseSelection(k, operandStack);
                    break;

                default:
                    Float v;
                    try {
                        v = Float.valueOf(k);
                    } catch (NumberFormatException e) {
                        throw new ArgumentException(ObjectIndex.decodeString("") + k);
                    }
                    // Zero and negative steps such as "0" or "-1" are rejected along with text
                    // that is not a number.
                    if (v.floatValue() <= 0.0f) {
                        throw new ArgumentException(ObjectIndex.decodeString("") + v);
                    }

                    if (change == 0) {
                        setAll(v);
                    } else if (change == 2) {
                        for (int row = changedRows.length - 1; row >= 0; row--) {
                            if (changedRows[row]) {
                                setRow(row, v);
                            }
                        }
                    } else if (change == 1) {
                        for (int col = changedColumns.length - 1; col >= 0; col--) {
                            if (changedColumns[col]) {
                                setColumn(col, v);
                            }
                        }
                    } else {
                        for (int row = changedRows.length - 1; row >= 0; row--) {
                            for (int col = changedColumns.length - 1; col >= 0; col--) {
                                if (changedRows[row] && changedColumns[col]) {
                                    setCell(row, col, v);
                                }
                            }
                        }
                    }

                    // Clearing the selections makes each step apply only to the selections just
                    // before it; the next bare number falls back to setAll.
                    change = 0;
                    changedRows = null;
                    changedColumns = null;
            }
        }

        // A null default means no bare step was given.
        if (null == getDefaultValue()) {
            int unset = 0;
            for (int row = rows - 1; row >= 0; row--) {
                for (int col = cols - 1; col >= 0; col--) {
                    // An entry of 0 in cells marks a cell that no selection set.
                    if (cells[row][col] == 0) {
                        unset++;
                    }
                }
            }

            if (unset != 0) {
                // With any cell uncovered, every cell gets the parent options' step first.
                setAll(Float.valueOf(props.getParent().getOrParent(ObjectIndex.decodeString(""))));
            } else {
                // Every cell has its own step: the first one stands as the default
                setAll(resolve(0, 0));
                // The setting recorded at (0,0) now matches the default, so entries of the same
                // kind along row 0 or column 0 are reset to 0 and their label or named entry
                // cleared.
                switch (cells[0][0]) {
                    case 1:
                        for (int row = rows - 1; row >= 0; row--) {
                            if (cells[row][0] == 1) {
                                cells[row][0] = 0;
                            }
                        }
                        rowLabels[0] = null;
                        break;

                    case 2:
                        for (int col = cols - 1; col >= 0; col--) {
                            if (cells[0][col] == 2) {
                                cells[0][col] = 0;
                            }
                        }
                        colLabels[0] = null;
                        break;

                    case 3:
                        cells[0][0] = 0;
                        namedCells.put(ObjectIndex.decodeString(""), null);
                        break;
                }
            }
        }
    }
}

/*
 * Keeps a fixed table of ten presets, each holding five ints. The table is built once when the
 * class loads. getPreset returns the shared instance at an index from 0 to 9.
 */
package com.spire.pdf.packages;

/**
 * A fixed table of five-value presets, selected by index.
 */
public class FilterPreset
    {
        
        public int codeA;
        
        public int codeB;
        
        public int limitA;
        
        public int limitB;
        
        public int level;

        /**
         * Row 0 is all zeros. Rows 1–3 have level 1 and rows 4–9 have level 2. limitA never
         * exceeds 258 in any row.
         */
        private static FilterPreset[] PRESETS = new FilterPreset[] {        
            new FilterPreset( 0, 0, 0, 0, 0),
            new FilterPreset( 4, 4, 1 << 3, 4, 1),
            new FilterPreset( 4, 5, 1 << 4, 8, 1),
            new FilterPreset( 4, 6, 1 << 5, 32, 1),
            new FilterPreset( 4, 4, 1 << 4, 1 << 4, 2),
            new FilterPreset( 8, 16, 1 << 5, 1 << 5, 2),
            new FilterPreset( 8, 16, 1 << 7, 1 << 7, 2),
            new FilterPreset( 8, 32, 1 << 7, 1 << 8, 2),
            new FilterPreset( 32, 128, 258, 1 << 10, 2),
            new FilterPreset( 32, 258, 258, 1 << 12, 2)
        };

        private FilterPreset(int codeA, int codeB, int limitA, int limitB, int level)
        {
            this.codeA = codeA;
            this.codeB = codeB;
            this.limitA = limitA;
            this.limitB = limitB;
            this.level = level;
        }

        /**
         * Get the preset at the specified index.
         * @param level Index into the preset table.
         * @return {@link FilterPreset}.
         */
        public static FilterPreset getPreset(int level)
        {
            // An index outside 0–9 throws ArrayIndexOutOfBoundsException. The fields are public
            // and non-final, so changing a returned preset changes it for every later caller.
            // Example: getPreset(5) gives 8, 16, 32, 32, 2.
            return PRESETS[level];
        }
        
    }

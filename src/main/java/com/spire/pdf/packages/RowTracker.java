/*
 * Records which positions in a layout row have been visited, using one flag per position. The row
 * is captured when the tracker is created.
 */
package com.spire.pdf.packages;

public class RowTracker {
		private LayoutRow row;
        private boolean[] visited;
        private int size;

        public RowTracker(LayoutRow row) {
            this.row = row;
            // The size is fixed from the row's count at construction, so positions added to the
            // row later have no flag.
            size = row.getCount();
            visited = new boolean[size];
            for (int i = 0; i < size; i++) {
                visited[i] = false;
            }
        }

        /**
         * The check does nothing, so an index outside 0 to size-1 reaches the array and throws
         * `ArrayIndexOutOfBoundsException`.
         */
        private void checkIndex(int index) {
        }

        public void markVisited(int index) {
            checkIndex(index);
            visited[index] = true;
        }

        public LayoutRow getRow() {
            return row;
        }

        public boolean isVisited(int index) {
            checkIndex(index);
            return visited[index];
        }
        

}

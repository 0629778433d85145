/*
 * Splits a path's points into runs by reading its per-point type bytes: the low three bits give a
 * segment kind, 0x20 marks a start and 0x80 is read as the single flag. Two independent cursors,
 * both starting at -1, drive it. byteIndex serves nextRun and peekRun, while runIndex serves
 * nextRunBounds and nextInto, and rewind resets both. The copying methods put a run's points and
 * types into fresh arrays and pass them to a target path.
 */
package com.spire.pdf.packages;

public final class RunCursor implements Disposable2 {
  // position tracking
  private int runIndex  = -1;
  private int byteIndex = -1;

  private final PdfPath2 table;

  public RunCursor(PdfPath2 path) { this.table = path; }

  // Copies runLength points of this path, starting at start, into dst.
  private void copyRun(PdfPath2     src,
                       int          start,
                       int          runLength,
                       PdfPath2     dst){

      // Both arrays are sized to the run, filled with copyTo and the matching type bytes, then
      // handed to dst together.
      Point4[] window = ArrayUtils4.newTypedArray(Point4.class, runLength);  // bounce buffers
      byte[]     kinds  = new byte  [runLength];
      Point4[] sP = table.getPoints();
      byte[]     sK = table.getPointTypes();

      for (int i = 0; i < runLength; ++i) {
          sP[start + i].copyTo(window[i]);
          kinds[i] = sK[start + i];
      }
      dst.setPathPoints(window, kinds);
  }

  /** true iff the path has at least one point whose low‑three bits are 011b */
  public boolean containsTag() {
      boolean has = false;
      byte[] tempArrPoints = this.table.getPointTypes();
      for (int turn=0;turn<tempArrPoints.length;turn++) {byte tempPoint= tempArrPoints[turn];
          // Masks to the unsigned byte, then keeps the low three bits.
          if (((tempPoint & 0xFF) & 0b111) == 3) { has = true; break; }
      }
      return has;
  }

  public int nextRun(byte[] kindOut, int[] relStart, int[] relEnd) {

	    // reached end?
	    if (byteIndex >= table.getPointCount() - 1 | byteIndex <  0){
	    	relStart[0] = relEnd[0] = 0;
	        kindOut [0] = byteIndex < 0 ? 0 : table.getPointTypes()[table.getPointCount()-1];
	        return 0;
	        }

	    // single?
	    if ((table.getPointTypes()[byteIndex + 1] & 0x20) != 0){  // START flag
	        relStart[0] = relEnd[0] = 0;
	        kindOut [0] = table.getPointTypes()[byteIndex];
	        return 0;
	    }

	    // general run
	    // Set the return values
	    relStart[0] = byteIndex++;
	    relEnd  [0] = relStart[0];
	    kindOut [0] = (byte)(table.getPointTypes()[relStart[0] + 1] & 0x07);

	    while (byteIndex < table.getPointCount()){
	        if ((table.getPointTypes()[byteIndex] & 0x07) != (kindOut[0] & 0xFF)) break;
	        byteIndex++;
	    }
	    
	    // Stepping back leaves the cursor on the run's last point rather than past it.
	    relEnd[0] = (byteIndex < table.getPointCount()) ? (--byteIndex) : (table.getPointCount() - 1);
	    return relEnd[0] - relStart[0] + 1;
	}
  
  /** Reads *all* points once; caller owns the buffers. */
  public int readAll(Point4[][] points, byte[][] types) {
      // Passing the count as endIdx is allowed because readRange also stops at the point count.
      return readRange(points, types, 0, table.getPointCount());
  }
  
  /** Moves the cursor to the next start point and reports the bounds of the run beginning there. */
  public int peekRun(int[] relStart, int[] relEnd, boolean[] isSingle) {
      // The first call moves -1 to 0, then the cursor skips to the next point whose whole type
      // byte is 0.
      if (this.byteIndex < 0) this.byteIndex++;      // Start
      while (byteIndex < table.getPointCount() && table.getPointTypes()[byteIndex] != 0) byteIndex++;
      // Returns 0 and reports single when fewer than two points remain.
      if (byteIndex >= table.getPointCount() -1){
    	  relStart[0] = relEnd[0] = 0;
          isSingle [0] = true;
          return 0;
      }

      relStart[0] = byteIndex;
      int tmp = 1;
      while (byteIndex + tmp < table.getPointCount() && table.getPointTypes()[byteIndex + tmp] != 0) tmp++;
      // The run ends just before the next 0-type point, or at the last point; e.g. types [0,1,1,0]
      // from 0 give bounds 0..2, length 3.
      relEnd[0] = (byteIndex + tmp < table.getPointCount()) ? byteIndex + tmp - 1 : table.getPointCount() - 1;
      isSingle [0] = (table.getPointTypes()[relEnd[0]] & 0x80) != 0;

      return relEnd[0] - relStart[0] + 1;
  }
  
  public int size() {
	    // Counts through the builder, and reports 0 when no path is held.
	    return (this.table != null) ? this.table.getBuilder().getPointCount() : 0;
	}

  public int readRange(Point4 [][] points, byte [][] types, int startIdx, int endIdx) {
	  
	  // Throws when the two output rows differ in length.
	  if (points[0].length != types[0].length){
		  throw new ArgumentException(OutputStreamAdapter3.decodeString(""));
	  }

      int produced = 0;
      while (startIdx <= endIdx && startIdx < table.getPointCount()) {
          // Stores the path's own point objects, not copies; endIdx is inclusive but clamped, and
          // the rows must hold that many entries.
          points[0][produced] = table.getPoints()[startIdx];
          types[0][produced] = table.getPointTypes()[startIdx++];
          produced++;
      }
      return produced;
  }
  
  public int countRuns() {
	    int runs  = 0;
	    int[] s   = { 0 };
	    int[] e   = { 0 };
	    boolean[] flag = { false };
	    // Counts nonzero peekRun results from the current byteIndex; call rewind first to start
	    // from the beginning.
	    while (peekRun(s, e, flag) != 0) {
	        runs++;
	        }
	    return runs;
	}
  
  public void rewind() {
	    this.runIndex = -1;
	    this.byteIndex = -1;
	}
  
  
  public int nextInto(PdfPath2 target) {
      // A null target returns 0 without moving runIndex.
      if (target == null) return 0;
      int[] s = { 0 }, e = { 0 };
      int  len = nextRunBounds(s, e);

      int save = s[0];
      int save2 = e[0];

      if (len == 0) return 0;          // nothing for you

      copyRun(this.table, save, len, target);
      return len;
  }

  public int nextRunBounds(int[] relStart, int[] relEnd) {
	    // reached end?
	    int r;
	    // Once runIndex reaches the point count, every call returns 0.
	    if (this.runIndex >= this.table.getPointCount()) {
	        relStart[0] = relEnd[0] = 0;
	        r = 0;
	    } else {
	    	// Starts after the previous run's end and scans to the next point with the start flag;
	    	// e.g. types [0,1,0x21] from -1 give bounds 0..2, length 3.
	    	relStart[0] = ++this.runIndex;
	            while (this.runIndex < table.getPointCount() &&
	                    (table.getPointTypes()[this.runIndex] & 0x20) == 0)   // !STARTFLAG
	                    this.runIndex++;
	
	        relEnd[0] = (this.runIndex < table.getPointCount()) ? this.runIndex : table.getPointCount() - 1;  // inclusive
	        r = relEnd[0] - relStart[0] + 1;
	    }
	    return r;
	}

  /** Finds the run at the cursor and copies it into target. */
  public int peekInto(PdfPath2 target, boolean[] isSingle) {
      int[] s = { 0 }, e = { 0 };
      int  len	= peekRun(s, e, isSingle);
      int save = s[0];
      int save2 = e[0];
      
      // peekRun has already moved the cursor by this point, even for a null target.
      if (target == null) { isSingle[0] = true; return 0; }

      
      if (len != 0)  copyRun(this.table, save, len, target);

      return len;
  }
  
  /**
   * Holds no resources, so there is nothing to release.
   */
  @Override public void dispose() { }
}

package com.spire.pdf.packages;

/**
 * Cursor over a {@link ValueSequence} that tracks the current index and value.
 */
public class SequenceCursor {
    /**
     * Sequence being read by this cursor.
     */
    public ValueSequence source;
    /**
     * Current position in the sequence.
     */
    public int index;
    /**
     * Most recently read value.
     */
    public int current;
    
	 public SequenceCursor(ValueSequence source, int index, int current){
		 this.source=source;
		 this.index=index;
		 this.current=current;
	 }
	 
	 
	 /**
	     * 检查解析位置是否已到达末尾。
	     *
	     * @return 光标处于末尾时返回 true；否则返回 false
	     */
	    public boolean isAtEnd() {
	        // An index equal to or past getCount() counts as the end.
	        return this.source.getCount() <= this.index;
	    }
	    /**
	     * 将内部索引推进到序列中的下一个项。
	     * <p>
	     * 对该方法的调用会同时更新 current 和 index 字段；每次调用后，current 均会被覆盖为序列中的下一个项。
	     */
	    public void advance() {
	        this.index++;
	        // current is read at the new index, so both fields stay in step.
	        this.current = this.source.getValue(this.index);
	    }

    /**
     * Decodes a string by XOR-ing its characters from the end with the
     * alternating keys 0x75 and 0x37.
     */
    public static String decodeString(final Object s) {
        final String obs = (String) s;
        final int len = obs.length();
        final char[] output = new char[len];
        // Works from the last character in pairs: that one takes 0x75, the one before it 0x37,
        // alternating. An empty string returns empty, and s must be a String.
        int i = len - 1;
        while (i >= 0) {
            final char ch = obs.charAt(i);
            final int next = i - 1;
            output[i] = (char) (ch ^ 0x75);
            if (next < 0) {
                break;
            }
            i = next - 1;
            output[next] = (char) (obs.charAt(next) ^ 0x37);
        }
        return new String(output);
    }
}

/*
 * A SourcedParser that records what its child tokenizers report in a FilterState and a Stack. The
 * constructor sets one alternative and seven patterns as ASCII bytes, then adds child filters for
 * numbers, names and byte data. When a match succeeds, matchAt sets the tracker's mode to Special
 * if the bytes equal one of four strings, and to Normal otherwise. onNotify adds numbers, decoded
 * bytes and names to the tracker, and also pushes numbers onto the stack. reset replaces the
 * stack, tracker and byte list, so these are only set once reset or their setters have run.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Stack;
import com.spire.ms.System.Collections.msArrayList;

public class StackTrackingFilter extends SourcedParser implements StackAware {
  private Stack stateStack;
  private ArrayList bytes;

  public StackTrackingFilter(BufferConfig config, SourcedParser text) {
    super(config, text);
    this.alternatives = new byte[][] { CodePageEncoding.asciiEncoding().encodeString(FilterStrings.decodeString("")) };
    this.patterns = new byte[][] { CodePageEncoding.asciiEncoding().encodeString(DefaultRule.decodeString("")), CodePageEncoding.asciiEncoding().encodeString(FilterStrings.decodeString("")), CodePageEncoding.asciiEncoding().encodeString(DefaultRule.decodeString("")), CodePageEncoding.asciiEncoding().encodeString(FilterStrings.decodeString("")), CodePageEncoding.asciiEncoding().encodeString(DefaultRule.decodeString("")), CodePageEncoding.asciiEncoding().encodeString(FilterStrings.decodeString("")), CodePageEncoding.asciiEncoding().encodeString(DefaultRule.decodeString("")) };

    // Order of the children: numbers, names, then byte data.
    super.setChildren(new FilterNode[] { new NumberTokenizer(this, config.getData()), new NameTokenizer(this, config.getData()), new ByteArrayDecoder(config, this) });
  }

  @Override
  public void reset() {
    // Replaced before the base reset, so nothing recorded in an earlier run carries over.
    this.stateStack = new Stack();
    this.tracker = new FilterState();
    this.bytes = new ArrayList();
    super.reset();
  }

  private FilterState tracker;

  public void setTracker(FilterState value) {
    this.tracker = value;
  }

  @Override
  public byte[] matchAt(int more, int[] skip) {
    // A null result leaves the tracker's mode as it was.
    byte[] ret = super.matchAt(more, skip);
    if (ret != null) {
      if (ByteArrayUtil.sameBytes(ret, CodePageEncoding.asciiEncoding().encodeString(FilterStrings.decodeString(""))) || ByteArrayUtil.sameBytes(ret, CodePageEncoding.asciiEncoding().encodeString(DefaultRule.decodeString(""))) || ByteArrayUtil.sameBytes(ret, CodePageEncoding.asciiEncoding().encodeString(FilterStrings.decodeString(""))) || ByteArrayUtil.sameBytes(ret, CodePageEncoding.asciiEncoding().encodeString(DefaultRule.decodeString("")))) {
        this.tracker.setMode(FilterMode.Special);
      } else {

        this.tracker.setMode(FilterMode.Normal);
      }
    }
    return ret;
  }

  @Override
  public void setStack(Stack value) {
    this.stateStack = value;
  }

  @Override
  public void incrementDepth(int total) {
    // Records the pattern byte at position total before the base class moves on.
    msArrayList.add(this.bytes, Byte.valueOf(this.pattern[total]));
    super.incrementDepth(total);
  }

  @Override
  public void onNotify(Object o) {
    // Only the first matching type is handled; other objects reach only the base class.
    NumberTokenizer item = TypeUtil.asType(o, NumberTokenizer.class);
    if (item != null) {
      // The tracker receives the value cast to int, while the stack receives it unconverted;
      // getStack is used so that a stack given through setStack receives it.
      this.tracker.addNumber((int)item.getValue());
      getStack().push(item.getValue());
    } else {

      ByteArrayDecoder text = TypeUtil.asType(o, ByteArrayDecoder.class);
      if (text != null) {
        this.tracker.addBytes(text.getOutput());
      } else {

        NameTokenizer name = TypeUtil.asType(o, NameTokenizer.class);
        if (name != null)
          this.tracker.addBytes(CodePageEncoding.asciiEncoding().encodeString(name.getName()));
      }
    }
    // Called for every notification, after the tracking above.
    super.onNotify(o);
  }

  @Override
  public Stack getStack() {
    return this.stateStack;
  }

  public FilterState getTracker() {
    return this.tracker;
  }
}

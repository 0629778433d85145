/*
 * Base class for named elements built through a static registry of EntryCreator objects keyed by
 * name. createFor looks up the creator and falls back to a BinaryStreamObject. fromRecord builds
 * an element from a ChecksumBlock and lets the subclass parse it, and copyOf rebuilds an element
 * in a new context and copies its state. Subclasses supply the record, the value node and the
 * parsing, and writeTo serializes whatever getRecord returns.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * 按名称注册并创建的元素的基类
 */
public abstract class RegisteredElement {
  
  /**
   * The three flags are computed once from the name by PngUtil tests in the constructor and never
   * change.
   */
  public final boolean isIndirect;
  public final boolean isStreamed;
  public final boolean isTagged;
  private boolean dirty = false;
  /**
   * Stays -1 until setIndex or a subclass sets it; typeCode is likewise -1 until fromRecord
   * assigns it.
   */
  public int index = -1;
  public int typeCode = -1;
  public final ImageLayout context;
  public long offset = 0L;
  public final String name;
  
  public RegisteredElement(String name, ImageLayout context) {
    this.name = name;
    this.context = context;
    this.isIndirect = PngUtil.isCritical(this.name);
    this.isStreamed = PngUtil.isPrivate(this.name);
    this.isTagged = PngUtil.isSafeToCopy(this.name);
  }
  
  public static <T extends RegisteredElement> T copyOf(T property, ImageLayout
          newContext) {
    // The copy is created through the registry with the new context, so its class must equal the
    // source's, or IllegalLayoutException is thrown before any state is copied.
    RegisteredElement newProperty = createFor(property.name, newContext);
    if (newProperty.getClass() != property.getClass()) {
      throw new IllegalLayoutException(ClassKey.decodeString("") +
              newProperty.getClass() + " " + property.getClass());
    }
    newProperty.copyFrom(property);
    return (T) newProperty;
  }
  
  public static boolean isRegistered(String name) {
    return registry.containsKey(name);
  }
  
  /**
   * 按名称创建对应的元素，未注册或创建失败时返回通用元素
   * @param name  元素名称
   * @param context 上下文数据
   * @return 创建的元素
   */
  public static RegisteredElement createFor(String name, ImageLayout context) {
    RegisteredElement element = null;
    try {
      // Any exception from the creator is swallowed. That case, a missing creator and a creator
      // that returns null all yield a BinaryStreamObject with the given name, so this never
      // returns null.
      EntryCreator creator = registry.get(name);
      if(creator != null)
        element = creator.create(context);
      else 
        element = null;
    } catch (Exception ignored) {
    }
    return element == null ? new BinaryStreamObject(name, context) : element;
  }
  
  /**
   * 将名称和对应的创建器注册到映射中
   * @param name  元素名称
   * @param instance 创建器实例
   */
  public static void register(String name, EntryCreator instance)
  {
    // Registering an existing name replaces its creator; the map is a plain HashMap without
    // synchronization.
    registry.put(name, instance);
  }
  
  public static RegisteredElement fromRecord(ChecksumBlock record, ImageLayout context) {
    // The record's header bytes become the name as Latin-1, and the record's length becomes
    // typeCode before the subclass reads the record.
    String name = PngUtil.toLatin1String(record.header);
    RegisteredElement property = createFor(name, context);
    property.typeCode = record.length;
    property.readFrom(record);
    return property;
  }
  
  public final int getIndex() {
    return this.index;
  }
  
  public abstract boolean hasContent();
  
  public final void writeTo(BufferedSink output) {
    // If a subclass returns null here, writeTo throws IllegalLayoutException instead of writing.
    ChecksumBlock record = this.getRecord();
    if (record == null) {
      throw new IllegalLayoutException(StringDecoder22.decodeString("") + this);
    } else {
      record.writeTo(output);
    }
  }
  
  public boolean isDirty() {
    return this.dirty;
  }
  
  public abstract ObjectType2 getValueNode();
  
  public int getTypeCode() {
    return this.typeCode;
  }
  
  public abstract ChecksumBlock getRecord();
  
  public final ChecksumBlock newRecord(int length, boolean dirty) {
    // The name goes into the record as Latin-1 bytes, the inverse of the conversion in fromRecord.
    return new ChecksumBlock(length, PngUtil.toLatin1Bytes(this.name), dirty);
  }
  
  public abstract void copyFrom(RegisteredElement property);
  
  public final void setIndex(int index) {
    this.index = index;
  }
  
  public abstract void readFrom(ChecksumBlock record);
  
  public long getOffset() {
    return this.offset;
  }
  
  @Override
  public String toString() {
    return ClassKey.decodeString("") + this.name + StringDecoder22.decodeString("") + this.typeCode + ClassKey.decodeString("") + this.offset + StringDecoder22.decodeString("") + this.getClass().getSimpleName();
  }
  
  public void setDirty(boolean dirty) {
    this.dirty = dirty;
  }
  
  public void setOffset(long offset) {
    this.offset = offset;
  }
  
  /**
   * Must stay above the static block, because static initializers run in textual order and
   * register would otherwise find the map still null.
   */
  private static final Map<String, EntryCreator> registry = new HashMap<String, EntryCreator>();

  static {
    register("", new FirstElementCreator());
    register("", new SecondElementCreator());
    register("", new ThirdElementCreator());
    register("", new FourthElementCreator());
    register("", new FifthElementCreator());
    register("", new SixthElementCreator());
    register("", new SeventhElementCreator());
    register("", new EighthElementCreator());
    register("", new NinthElementCreator());
    register("", new TenthElementCreator());
    register("", new NodeFactory3());
    register("", new TwelfthElementCreator());
    register("", new ThirteenthElementCreator());
    register("", new FourteenthElementCreator());
    register("", new EntryFactory());
    register("", new SixteenthElementCreator());
    register("", new SeventeenthElementCreator());
    register("", new EighteenthElementCreator());
    register("", new NineteenthElementCreator());
    register("", new TwentiethElementCreator());
  }
}

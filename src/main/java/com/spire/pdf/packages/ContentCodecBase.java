/*
 * Base for the value codecs, with a static registry holding one shared instance of each kind. The
 * static block creates every instance and then a name table. lookup finds the namespace's position
 * in that table, then the local name's, and maps the position to the field with that number. The
 * abstract decode and createValue take text with parse and context objects, and normalize cleans
 * whitespace according to the codec's mode, reusing one buffer per instance.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.TodoAttribute;

public abstract class ContentCodecBase
{
  /**
   * Characters that normalizeWhitespace tests for and splits on; the mode 1 pass replaces only
   * tab, LF and CR, whatever this set holds.
   */
  public static char[] whitespaceChars  ;
  /**
   * Taken from DefaultTextOptions.getInstance() rather than created here; lookup returns it for
   * position 6 under namespace 0.
   */
  public static DefaultTextOptions  defaultTextOptions ;
  /**
   * Each primaryCodecN and secondaryCodecN field is the single instance that lookup returns for
   * table position N.
   */
  public static StringTypeInfo  primaryCodec7 ;
  public static BooleanTypeDescriptor  primaryCodec8 ;
  public static PrimaryCodec9  primaryCodec9 ;
  public static FloatValueType  primaryCodec10 ;
  public static DoubleValueType  primaryCodec11 ;
  public static CallbackHandleValueType  primaryCodec12 ;
  public static  PrimaryCodec13  primaryCodec13 ;
  public static  DateTimeTypeHandler2  primaryCodec14 ;
  public static PrimaryCodec15  primaryCodec15 ;
  public static  PrimaryCodec16  primaryCodec16 ;
  public static  DateTimeHandler  primaryCodec17 ;
  public static  PrimaryCodec18  primaryCodec18 ;
  public static DateTimeConverter  primaryCodec19 ;
  public static   DateTimeTypeHandler  primaryCodec20 ;
  public static   PrimaryCodec21  primaryCodec21 ;
  public static   Base64BinaryType  primaryCodec22 ;
  public static   ValueFactory  primaryCodec23 ;
  public static PrimaryCodec24  primaryCodec24 ;
  public static   PrimaryCodec25  primaryCodec25 ;
  public static   StringTypeDescriptor  primaryCodec26 ;
  public static   StringPdfType  primaryCodec29 ;
  public static PrimaryCodec34  primaryCodec34 ;
  public static  PrimaryCodec30  primaryCodec30 ;
  public static  StringConverter  primaryCodec31 ;
  public static StringTypeHandler  primaryCodec32 ;
  public static PrimaryCodec33  primaryCodec33 ;
  public static IntegerTypeInfo  primaryCodec27 ;
  public static StringValueType  primaryCodec28 ;
  public static MessageTokenizer  primaryCodec35 ;
  public static PrimaryCodec36  primaryCodec36 ;
  public static ValueParser2  primaryCodec37 ;
  public static ExpressionFunction2  primaryCodec38 ;
  public static   ObjectFunctionAdapter  primaryCodec39 ;
  public static PrimaryCodec40  primaryCodec40 ;
  public static LongTypeHandler  primaryCodec41 ;
  public static   PrimaryCodec42  primaryCodec42 ;
  public static PrimaryCodec43  primaryCodec43 ;
  public static   PrimaryCodec44  primaryCodec44 ;
  public static PrimaryCodec45  primaryCodec45 ;
  public static PrimaryCodec46  primaryCodec46 ;
  public static PrimaryCodec47  primaryCodec47 ;
  public static PrimaryCodec48  primaryCodec48 ;
  public static   PrimaryCodec49  primaryCodec49 ;
  public static   PrimaryCodec50  primaryCodec50 ;
  public static SecondaryCodec2  secondaryCodec2;
  public static SecondaryCodec3  secondaryCodec3;
  public static SecondaryCodec4  secondaryCodec4;
  public static SecondaryCodec5  secondaryCodec5;
  /**
   * Name table searched for both namespaces and local names; the case labels in lookup are tied to
   * positions in it, so the two must stay in step.
   */
  private static final AnnotationTypeTable descriptor;
  /**
   * 0 by default, and normalizeWhitespace leaves text unchanged in that mode.
   */
  public int        mode                       = 0;
  /**
   * Scratch builder for normalizeWhitespace; mode 2 appends without clearing first, so it depends
   * on every earlier use leaving the buffer empty.
   */
  private StrBuilder buffer                        = new StrBuilder();

  // Picks the shared codec for a local name within one of the two known namespaces.
  public static ContentCodecBase lookup(String localName, String namespace)
  {
	  // Stays null when the namespace position is neither 0 nor 1, or when the local-name position
	  // has no case, for example 3 under namespace 0 or 7 under namespace 1.
	  ContentCodecBase codec = null;
	    switch (descriptor.indexOf(namespace))
	    {
	    	
	    case 0: 
	      // Under namespace 0, position 6 gives defaultTextOptions and each position n from 7 to
	      // 50 gives primaryCodecn.
	      switch (descriptor.indexOf(localName))
	      {
	      
	      case 6: 
	        codec = defaultTextOptions;
	        break;
	      case 7: 
	        codec = primaryCodec7;
	        break;
	      case 8: 
	        codec = primaryCodec8;
	        break;
	      case 9: 
	        codec = primaryCodec9;
	        break;
	      case 10: 
	        codec = primaryCodec10;
	        break;
	      case 11: 
	        codec = primaryCodec11;
	        break;
	      case 12: 
	        codec = primaryCodec12;
	        break;
	      case 13: 
	        codec = primaryCodec13;
	        break;
	      case 14: 
	        codec = primaryCodec14;
	        break;
	      case 15: 
	        codec = primaryCodec15;
	        break;
	      case 16: 
	        codec = primaryCodec16;
	        break;
	      case 17: 
	        codec = primaryCodec17;
	        break;
	      case 18: 
	        codec = primaryCodec18;
	        break;
	      case 19: 
	        codec = primaryCodec19;
	        break;
	      case 20: 
	        codec = primaryCodec20;
	        break;
	      case 21: 
	        codec = primaryCodec21;
	        break;
	      case 22: 
	        codec = primaryCodec22;
	        break;
	      case 23: 
	        codec = primaryCodec23;
	        break;
	      case 24: 
	        codec = primaryCodec24;
	        break;
	      case 25: 
	        codec = primaryCodec25;
	        break;
	      case 26: 
	        codec = primaryCodec26;
	        break;
	      case 27: 
	        codec = primaryCodec27;
	        break;
	      case 28: 
	        codec = primaryCodec28;
	        break;
	      case 29: 
	        codec = primaryCodec29;
	        break;
	      case 30: 
	        codec = primaryCodec30;
	        break;
	      case 31: 
	        codec = primaryCodec31;
	        break;
	      case 32: 
	        codec = primaryCodec32;
	        break;
	      case 33: 
	        codec = primaryCodec33;
	        break;
	      case 34: 
	        codec = primaryCodec34;
	        break;
	      case 35: 
	        codec = primaryCodec35;
	        break;
	      case 36: 
	        codec = primaryCodec36;
	        break;
	      case 37: 
	        codec = primaryCodec37;
	        break;
	      case 38: 
	        codec = primaryCodec38;
	        break;
	      case 39: 
	        codec = primaryCodec39;
	        break;
	      case 40: 
	        codec = primaryCodec40;
	        break;
	      case 41: 
	        codec = primaryCodec41;
	        break;
	      case 42: 
	        codec = primaryCodec42;
	        break;
	      case 43: 
	        codec = primaryCodec43;
	        break;
	      case 44: 
	        codec = primaryCodec44;
	        break;
	      case 45: 
	        codec = primaryCodec45;
	        break;
	      case 46: 
	        codec = primaryCodec46;
	        break;
	      case 47: 
	        codec = primaryCodec47;
	        break;
	      case 48: 
	        codec = primaryCodec48;
	        break;
	      case 49: 
	        codec = primaryCodec49;
	        break;
	      // The last case needs no break, because control leaves the inner switch either way.
	      case 50: 
	        codec = primaryCodec50;
	      }
	      // Without this break control would fall into case 1 and run the secondary lookup too,
	      // which could overwrite codec.
	      break;
	    case 1: 
	      // Under namespace 1 only positions 2 to 5 match, each giving the secondaryCodec field
	      // with that number.
	      switch (descriptor.indexOf(localName))
	      {
	      
	      case 2: 
	        codec = secondaryCodec2;
	        break;
	      case 3: 
	        codec = secondaryCodec3;
	        break;
	      case 4: 
	        codec = secondaryCodec4;
	        break;
	      case 5: 
	        codec = secondaryCodec5;
	      }
	    }
	    // The shared instance itself is returned, so its mode and buffer are common to every
	    // caller that gets it.
	    return codec;
  }
  
  public static ContentCodecBase lookupFor(QualifiedName qualifiedName) {
    // Unpacks the qualified name into lookup's argument order, local part first.
    return lookup(qualifiedName.getLocalPart(), qualifiedName.getNamespaceUri());
  }
  
  
  public abstract RuntimeType2 getFilterType();
  
  public int getFlags()
  {
    return 0;
  }
  
  
  public abstract Object decode(String value, ParseContext2 parseContext, Context2 context);

  /** The typed value that the text stands for. */
  public abstract CloneableBase createValue(String value, ParseContext2 parseContext, Context2 context);
  
  
  
  public abstract int getDecodedLength();
  
  /**
   * normalize reads the mode through this method, so overriding it changes normalization even
   * while the field stays 0.
   */
  public int getMode()
  {
    return mode;
  }
  
  /**
   * Returns null unless a subclass overrides it, so callers must handle a null result.
   */
  public ParseResult2 parseValue(String value, ParseContext2 parseContext, Context2 context)
  {
    return null;
  }
  
  /**
   * Identity test: two codecs count as the same only when they are one object, which suits the
   * single instances that lookup returns.
   */
  public boolean isSame(ContentCodecBase other) {
    return this == other;
  }
  
  // Mode 1 turns tabs and line breaks into spaces; mode 2 collapses the parts into single-space separated text.
  public String normalizeWhitespace(String s, int value) {
    int i;
    int j;
    // Text with none of whitespaceChars is returned as given in any mode, and modes other than 1
    // and 2 return every string unchanged.
    if (StringUtils2.indexOfAny(s, whitespaceChars) >= 0) {
      String strArray;
      switch (value) {
      case 1: 
        // Cleared before the copy and again after use, so the buffer is empty between calls.
        buffer.setLength(0);
        buffer.append2(s);
        for (i = 0; i < buffer.length(); i++)
        {
          // Replaces tab (9), line feed (10) and carriage return (13) in place, one character for
          // one, so the length does not change: "a<tab>b" becomes "a b".
          j = buffer.charAt(i);
          switch (j)
          {
          case 9: 
          case 10: 
          case 13: 
            buffer.setCharAt(i, ' ');
          }
          
        }
        s = buffer.toString();
        buffer.setLength(0);
        break;
      case 2: 
        // Trims the ends, then splits on whitespaceChars; empty parts are skipped, and each kept
        // part is followed by one space.
        String[] parts = StringUtils2.splitOnChars(StringUtils2.trimWhitespace(s), whitespaceChars);
        for (i = 0; i < parts.length; i++)
        {
          strArray = parts[i];
          if (!"".equals(strArray))
          {
            buffer.append2(strArray);
            buffer.append2(" ");
          }
        }
        s = buffer.toString();
        buffer.setLength(0);
        // Drops the space after the last part: parts a, empty, b give "a b " in the buffer and "a
        // b" here.
        s = StringUtils2.trimWhitespace(s);
      }
    }
    return s;
  }
  
  public int getOptions() {
    return 0;
  }
  
  @TodoAttribute
  public Object processDefault(Object value, RuntimeType2 type) {
    return process(value, type, null);
  }
  
  @TodoAttribute
  public Object process(Object value, RuntimeType2 type, Context2 context) {
      throw new NotImplementedException();
  }
  
  /**
   * Goes through getMode(), so a subclass can set its mode either by overriding getMode or by
   * assigning the field.
   */
  public String normalize(String s)
  {
    return normalizeWhitespace(s, getMode());
  }
  
  static
  {
    whitespaceChars = new char[] {};
    defaultTextOptions = DefaultTextOptions.getInstance();
    primaryCodec7 = new StringTypeInfo();
    primaryCodec8 = new BooleanTypeDescriptor();
    primaryCodec9 = new PrimaryCodec9();
    primaryCodec10 = new FloatValueType();
    primaryCodec11 = new DoubleValueType();
    primaryCodec12 = new CallbackHandleValueType();
    primaryCodec13 = new PrimaryCodec13();
    primaryCodec14 = new DateTimeTypeHandler2();
    primaryCodec15 = new PrimaryCodec15();
    primaryCodec16 = new PrimaryCodec16();
    primaryCodec17 = new DateTimeHandler();
    primaryCodec18 = new PrimaryCodec18();
    primaryCodec19 = new DateTimeConverter();
    primaryCodec20 = new DateTimeTypeHandler();
    primaryCodec21 = new PrimaryCodec21();
    primaryCodec22 = new Base64BinaryType();
    primaryCodec23 = new ValueFactory();
    primaryCodec24 = new PrimaryCodec24();
    primaryCodec25 = new PrimaryCodec25();
    primaryCodec26 = new StringTypeDescriptor();
    primaryCodec29 = new StringPdfType();
    primaryCodec34 = new PrimaryCodec34();
    primaryCodec30 = new PrimaryCodec30();
    primaryCodec31 = new StringConverter();
    primaryCodec32 = new StringTypeHandler();
    primaryCodec33 = new PrimaryCodec33();
    primaryCodec27 = new IntegerTypeInfo();
    primaryCodec28 = new StringValueType();
    primaryCodec35 = new MessageTokenizer();
    primaryCodec36 = new PrimaryCodec36();
    primaryCodec37 = new ValueParser2();
    primaryCodec38 = new ExpressionFunction2();
    primaryCodec39 = new ObjectFunctionAdapter();
    primaryCodec40 = new PrimaryCodec40();
    primaryCodec41 = new LongTypeHandler();
    primaryCodec42 = new PrimaryCodec42();
    primaryCodec43 = new PrimaryCodec43();
    primaryCodec44 = new PrimaryCodec44();
    primaryCodec45 = new PrimaryCodec45();
    primaryCodec46 = new PrimaryCodec46();
    primaryCodec47 = new PrimaryCodec47();
    primaryCodec48 = new PrimaryCodec48();
    primaryCodec49 = new PrimaryCodec49();
    primaryCodec50 = new PrimaryCodec50();
    secondaryCodec2 = new SecondaryCodec2();
    secondaryCodec3 = new SecondaryCodec3();
    secondaryCodec4 = new SecondaryCodec4();
    secondaryCodec5 = new SecondaryCodec5();
    descriptor = new AnnotationTypeTable("", "", NameTableDecoder.decode(""),
        NameTableDecoder2.decode(""), NameTableDecoder.decode(""), NameTableDecoder2.decode(""),
        NameTableDecoder.decode(""), NameTableDecoder2.decode(""), NameTableDecoder.decode(""), NameTableDecoder2.decode(""),
        NameTableDecoder.decode(""), NameTableDecoder2.decode(""), NameTableDecoder.decode(""), "",
        NameTableDecoder2.decode(""), "", NameTableDecoder.decode(""), NameTableDecoder2.decode(""),
        NameTableDecoder.decode(""), NameTableDecoder2.decode(""),
        NameTableDecoder.decode(""), "", NameTableDecoder2.decode(""), NameTableDecoder.decode(""),
        NameTableDecoder2.decode(""), NameTableDecoder.decode(""), NameTableDecoder2.decode(""), NameTableDecoder.decode(""),
        NameTableDecoder2.decode(""), NameTableDecoder.decode(""),
        NameTableDecoder2.decode(""), NameTableDecoder.decode(""), NameTableDecoder2.decode(""),
        NameTableDecoder.decode(""), NameTableDecoder2.decode(""), NameTableDecoder.decode(""), "",
        NameTableDecoder2.decode(""), NameTableDecoder.decode(""), NameTableDecoder2.decode(""), NameTableDecoder.decode(""),
        NameTableDecoder2.decode(""), "", NameTableDecoder.decode(""), NameTableDecoder2.decode(""), NameTableDecoder.decode(""),
        NameTableDecoder2.decode(""), NameTableDecoder.decode(""), NameTableDecoder2.decode(""), NameTableDecoder.decode(""),
        NameTableDecoder2.decode(""));
  }
}

/*
 * Tracks an error state and turns it into a logged, formatted message. Callers set a limit with
 * setLimit and feed codes to advance, which counts negative codes in depth and calls fail when its
 * depth or limit test trips. Both fail and failWithTrace go through buildMessage, which looks up
 * text for the errorCode field with lookupMessage and formats it with formatArgs under the current
 * culture. The public fields are shared mutable state that these methods read, so callers may set
 * errorCode and formatArgs directly before a failure is reported. reset clears only depth and
 * errorCode.
 */
package com.spire.pdf.packages;

public class ErrorTracker {

   /**
    * Count of negative codes passed to advance; it starts at zero and only reset lowers it.
    */
   public int depth;
   /**
    * Threshold that advance compares against; among the methods here only setLimit writes it, and
    * reset leaves it unchanged.
    */
   public int limit;
   /**
    * Code whose message buildMessage reports; advance does not write it, so it is set through this
    * public field, and reset returns it to zero.
    */
   public int errorCode;
   /**
    * Arguments handed to the formatter in buildMessage; it stays null until a caller or the
    * fallback path assigns it, and reset does not clear it.
    */
   public Object[] formatArgs;
   
   // Undoes the alternating XOR (0x2e / 0x78), walking from the last character backwards
   public static String decodeString(Object obj) {
      // A non-String argument fails this cast with ClassCastException, and a null argument fails
      // on the length call below.
      String text = (String) obj;
      char[] result = new char[text.length()];
      // Keys are paired from the end, so the last character always takes 0x2e; for length 3, index
      // 2 gets 0x2e, index 1 gets 0x78 and index 0 gets 0x2e again. An empty string skips the loop
      // and comes back empty.
      for(int i = result.length - 1;i >= 0;i--){
         result[i] = (char)((text.charAt(i)) ^ (char)(0x2e));
         // This second decrement moves to the partner character, and the loop header's decrement
         // then steps past the finished pair.
         i--;
         
         // Odd lengths leave index 0 unpaired, so the loop stops here rather than reading index
         // -1.
         if(i < 0){
            break;
         }
         
         result[i] = (char)((text.charAt(i)) ^ (char)(0x78));
      }
      
      return new String(result);
   }

   /**
    * Clears the counters for a new run but keeps limit and formatArgs, so arguments from an
    * earlier failure remain in place.
    */
   public void reset(){
      this.depth = 0;
      this.errorCode = 0;
   }

   public void setLimit(int value){
      this.limit = value;
   }

   /**
    * The argument only picks a branch and is never stored; fail reports the errorCode field.
    * Negative codes count toward depth, and non-negative ones fail when limit is at least the
    * code. With limit 2, advance(-1) at depth 0 fails and then sets depth 1, a second advance(-1)
    * sets depth 2 without failing, advance(5) does nothing and advance(2) fails.
    */
   public void advance(int errorCode){
      if(errorCode < 0){
         // The increment below runs whether or not fail was called, because fail itself throws
         // nothing.
         if(this.depth == 0 || this.limit >= 3){
            this.fail();
         }
         
         this.depth++;
      }else if(this.limit >= errorCode){
         this.fail();
      }
   }

   public int getDepth(){
      return this.depth;
   }

   public int getLimit(){
      return this.limit;
   }

   
   /**
    * Builds the message from the current fields and writes it as one line; nothing is thrown here,
    * so the caller keeps running.
    */
   public void fail(){
      String message = this.buildMessage();
      LogFacade.writeLine(message);
   }

   
   /**
    * Logs as fail does, then builds the message again for a new Exception. That exception is
    * thrown and caught at once only to print its stack trace to standard error, showing the
    * caller's path; no exception leaves the method.
    */
   public void failWithTrace(){
      this.fail();
      String message = this.buildMessage();
      try {
         throw new Exception(message);
      } catch (Exception ex) {
         ex.printStackTrace();
      }
      
   }

   // Maps an error code to its encoded message text
   public String lookupMessage(int errorCode){
      // The code is first mapped to a constant by DecodeErrors.fromCode, and a null result there
      // would make this switch throw NullPointerException. Odd-numbered cases decode through
      // Messages6, while even-numbered ones and the default decode through ByteList.
      String message;

      switch(DecodeErrors.fromCode(errorCode)){
         case ERROR_1: message = Messages6.decodeString(""); break;
         case ERROR_2: message = ByteList.decodeText(""); break;
         case ERROR_3: message = Messages6.decodeString(""); break;
         case ERROR_4: message = ByteList.decodeText(""); break;
         case ERROR_5: message = Messages6.decodeString(""); break;
         case ERROR_6: message = ByteList.decodeText(""); break;
         case ERROR_7: message = Messages6.decodeString(""); break;
         case ERROR_8: message = ByteList.decodeText(""); break;
         case ERROR_9: message = Messages6.decodeString(""); break;
         case ERROR_10: message = ByteList.decodeText(""); break;
         case ERROR_11: message = Messages6.decodeString(""); break;
         case ERROR_12: message = ByteList.decodeText(""); break;
         case ERROR_13: message = Messages6.decodeString(""); break;
         case ERROR_14: message = ByteList.decodeText(""); break;
         case ERROR_15: message = Messages6.decodeString(""); break;
         case ERROR_16: message = ByteList.decodeText(""); break;
         case ERROR_17: message = Messages6.decodeString(""); break;
         case ERROR_18: message = ByteList.decodeText(""); break;
         case ERROR_19: message = Messages6.decodeString(""); break;
         case ERROR_20: message = ByteList.decodeText(""); break;
         case ERROR_21: message = Messages6.decodeString(""); break;
         case ERROR_22: message = ByteList.decodeText(""); break;
         case ERROR_23: message = Messages6.decodeString(""); break;
         case ERROR_24: message = ByteList.decodeText(""); break;
         case ERROR_25: message = Messages6.decodeString("");break;
         case ERROR_26: message = ByteList.decodeText("");break;
         case ERROR_27: message = Messages6.decodeString("");break;
         case ERROR_28: message = ByteList.decodeText(""); break;
         case ERROR_29: message = Messages6.decodeString("");break;
         case ERROR_30: message = ByteList.decodeText(""); break;
         case ERROR_31: message = Messages6.decodeString("");break;
         case ERROR_32: message = ByteList.decodeText("");break;
         case ERROR_33: message = Messages6.decodeString("");break;
         case ERROR_34: message = ByteList.decodeText("");break;
         case ERROR_35: message = Messages6.decodeString("");break;
         case ERROR_36: message = ByteList.decodeText("");break;
         case ERROR_37: message = Messages6.decodeString("");break;
         case ERROR_38: message = ByteList.decodeText("");break;
         case ERROR_39: message = Messages6.decodeString("");break;
         case ERROR_40: message = ByteList.decodeText("");break;
         case ERROR_41: message = Messages6.decodeString("");break;
         case ERROR_42: message = ByteList.decodeText("");break;
         case ERROR_43: message = Messages6.decodeString("");break;
         case ERROR_44: message = ByteList.decodeText("");break;
         case ERROR_45: message = Messages6.decodeString("");break;
         case ERROR_46: message = ByteList.decodeText("");break;
         case ERROR_47: message = Messages6.decodeString("");break;
         case ERROR_48: message = ByteList.decodeText("");break;
         case ERROR_49: message = Messages6.decodeString("");break;
         case ERROR_50: message = ByteList.decodeText("");break;
         case ERROR_51: message = Messages6.decodeString("");break;
         case ERROR_52: message = ByteList.decodeText("");break;
         case ERROR_53: message = Messages6.decodeString("");break;
         case ERROR_54: message = ByteList.decodeText("");break;
         case ERROR_55: message = Messages6.decodeString("");break;
         case ERROR_56: message = ByteList.decodeText("");break;
         case ERROR_57: message = Messages6.decodeString("");break;
         case ERROR_58: message = ByteList.decodeText("");break;
         case ERROR_59: message = Messages6.decodeString("");break;
         case ERROR_60: message = ByteList.decodeText("");break;
         case ERROR_61: message = Messages6.decodeString("");break;
         case ERROR_62: message = ByteList.decodeText("");break;
         case ERROR_63: message = Messages6.decodeString("");break;
         case ERROR_64: message = ByteList.decodeText("");break;
         case ERROR_65: message = Messages6.decodeString("");break;
         case ERROR_66: message = ByteList.decodeText("");break;
         case ERROR_67: message = Messages6.decodeString("");break;
         case ERROR_68: message = ByteList.decodeText("");break;
         case ERROR_69: message = Messages6.decodeString("");break;
         case ERROR_70: message = ByteList.decodeText("");break;
         case ERROR_71: message = Messages6.decodeString("");break;
         case ERROR_72: message = ByteList.decodeText("");break;
         case ERROR_73: message = Messages6.decodeString("");break;
         case ERROR_74: message = ByteList.decodeText("");break;
         case ERROR_75: message = Messages6.decodeString("");break;
         case ERROR_76: message = ByteList.decodeText("");break;
         case ERROR_77: message = Messages6.decodeString("");break;
         case ERROR_78: message = ByteList.decodeText("");break;
         case ERROR_79: message = Messages6.decodeString("");break;
         case ERROR_80: message = ByteList.decodeText("");break;
         case ERROR_81: message = Messages6.decodeString("");break;
         case ERROR_82: message = ByteList.decodeText("");break;
         case ERROR_83: message = Messages6.decodeString("");break;
         case ERROR_84: message = ByteList.decodeText("");break;
         case ERROR_85: message = Messages6.decodeString("");break;
         case ERROR_86: message = ByteList.decodeText("");break;
         case ERROR_87: message = Messages6.decodeString("");break;
         case ERROR_88: message = ByteList.decodeText("");break;
         case ERROR_89: message = Messages6.decodeString("");break;
         case ERROR_90: message = ByteList.decodeText("");break;
         case ERROR_91: message = Messages6.decodeString("");break;
         case ERROR_92: message = ByteList.decodeText("");break;
         case ERROR_93: message = Messages6.decodeString("");break;
         case ERROR_94: message = ByteList.decodeText("");break;
         case ERROR_95: message = Messages6.decodeString("");break;
         case ERROR_96: message = ByteList.decodeText("");break;
         case ERROR_97: message = Messages6.decodeString("");break;
         default: message = ByteList.decodeText("");break;
      }

      return message;
   }

   public String buildMessage(){
      String message = this.lookupMessage(this.errorCode);

      // Unknown code: fall back to the generic message, formatted with the code itself
      if(message == null){
         // Wrapping the code in a one-element array lets the generic message include the number;
         // this replaces any earlier formatArgs and stays set after the call.
         this.formatArgs = new Object[]{this.errorCode};
         message = this.lookupMessage(0);
      }
      
      // Formats with the current culture and whatever formatArgs holds, which is null if neither a
      // caller nor the fallback above set it.
      String info = StringUtils2.format(CultureInfo.getCurrent(),message,this.formatArgs);
      
      return info;
   }

}

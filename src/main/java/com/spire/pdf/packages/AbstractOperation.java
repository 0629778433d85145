/*
 * Turns one numeric code, held in the inherited nestingDepth field, into two separate choices: the
 * arguments for fontMatrix.newCipher in getCipher and the id for a PdfSecurityObject in
 * createKeyExchange. Both switches list exactly the same codes, and both throw CodedIoException
 * with code 80 for anything else, so a code accepted by one is accepted by the other. Codes
 * sharing cipher arguments mostly differ in key-exchange id: 44, 45, 46 and 49209 all build
 * newCipher(operandStack, 0, 2) but give ids 13, 14, 15 and 24. The PskIdentity given at
 * construction is kept in block and passed to every PdfSecurityObject made here.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class AbstractOperation extends AbstractFilterContext {

   /**
    * Set by either constructor; createOperandType passes it unchanged as the third
    * PdfSecurityObject argument, and nothing here checks it for null.
    */
   public PskIdentity block;

   public AbstractOperation(PskIdentity filter) {
      super();
      block = filter;
   }

   /**
    * Differs from the other constructor only in handing obj to the superclass constructor.
    */
   public AbstractOperation(ObjectBase obj, PskIdentity filter) {
      super(obj);
      block = filter;
   }

   /**
    * Returns a new empty array on each call, so this class lists no codes itself even though
    * getCipher and createKeyExchange accept many.
    */
   @Override
   public int[] getCipherSuites() {
      return new int[]{};
   }

   /**
    * Picks two ints for fontMatrix.newCipher, with operandStack always first: the first int is one
    * of 0, 2, 7 to 13, 15 to 20, 100 or 101, and the second one of 0, 2, 3 or 4. Cases are grouped
    * by that pair, e.g. 138, 142, 146 and 49203 all give newCipher(operandStack, 2, 2).
    */
   @Override
   public AeadCipherBase getCipher() throws IOException {
      AeadCipherBase retval;

      switch (nestingDepth) {
         case 44:
         case 45:
         case 46:
         case 49209:
         retval = fontMatrix.newCipher(operandStack, 0, 2);
         break;

         case 138:
         case 142:
         case 146:
         case 49203:
         retval = fontMatrix.newCipher(operandStack, 2, 2);
         break;

         case 139:
         case 143:
         case 147:
         case 49204:
         retval = fontMatrix.newCipher(operandStack, 7, 2);
         break;

         case 140:
         case 144:
         case 148:
         case 49205:
         retval = fontMatrix.newCipher(operandStack, 8, 2);
         break;

         case 141:
         case 145:
         case 149:
         case 49206:
         retval = fontMatrix.newCipher(operandStack, 9, 2);
         break;

         case 168:
         case 170:
         case 172:
         retval = fontMatrix.newCipher(operandStack, 10, 0);
         break;

         case 169:
         case 171:
         case 173:
         retval = fontMatrix.newCipher(operandStack, 11, 0);
         break;

         case 174:
         case 178:
         case 182:
         case 49207:
         retval = fontMatrix.newCipher(operandStack, 8, 3);
         break;

         case 175:
         case 179:
         case 183:
         case 49208:
         retval = fontMatrix.newCipher(operandStack, 9, 4);
         break;

         case 176:
         case 180:
         case 184:
         case 49210:
         retval = fontMatrix.newCipher(operandStack, 0, 3);
         break;

         case 177:
         case 181:
         case 185:
         case 49211:
         retval = fontMatrix.newCipher(operandStack, 0, 4);
         break;

         case 49294:
         case 49296:
         case 49298:
         retval = fontMatrix.newCipher(operandStack, 19, 0);
         break;

         case 49295:
         case 49297:
         case 49299:
         retval = fontMatrix.newCipher(operandStack, 20, 0);
         break;

         case 49300:
         case 49302:
         case 49304:
         case 49306:
         retval = fontMatrix.newCipher(operandStack, 12, 3);
         break;

         case 49301:
         case 49303:
         case 49305:
         case 49307:
         retval = fontMatrix.newCipher(operandStack, 13, 4);
         break;

         case 49316:
         case 49318:
         retval = fontMatrix.newCipher(operandStack, 15, 0);
         break;

         case 49317:
         case 49319:
         retval = fontMatrix.newCipher(operandStack, 17, 0);
         break;

         case 49320:
         case 49322:
         retval = fontMatrix.newCipher(operandStack, 16, 0);
         break;

         case 49321:
         case 49323:
         retval = fontMatrix.newCipher(operandStack, 18, 0);
         break;

         case 58390:
         case 58392:
         case 58394:
         case 58396:
         retval = fontMatrix.newCipher(operandStack, 100, 2);
         break;

         case 58391:
         case 58393:
         case 58395:
         case 58397:
         retval = fontMatrix.newCipher(operandStack, 101, 2);
         break;

         // Unlisted codes, including 0, throw CodedIoException code 80 instead of falling back to
         // a default cipher.
         default:
         throw new CodedIoException((short)80);
      }

      return retval;
   }

   /**
    * Chooses only the id for createOperandType, one of 13, 14, 15 or 24; this grouping cuts across
    * getCipher's, so 138 and 142, which build the same cipher there, get ids 13 and 14 here.
    */
   @Override
   public OperandType createKeyExchange() throws IOException {
      OperandType retval;

      switch (nestingDepth) {
         case 44:
         case 138:
         case 139:
         case 140:
         case 141:
         case 168:
         case 169:
         case 174:
         case 175:
         case 176:
         case 177:
         case 49294:
         case 49295:
         case 49300:
         case 49301:
         case 49316:
         case 49317:
         case 49320:
         case 49321:
         case 58390:
         case 58391:
         retval = createOperandType(13);
         break;

         case 45:
         case 142:
         case 143:
         case 144:
         case 145:
         case 170:
         case 171:
         case 178:
         case 179:
         case 180:
         case 181:
         case 49296:
         case 49297:
         case 49302:
         case 49303:
         case 49318:
         case 49319:
         case 49322:
         case 49323:
         case 58396:
         case 58397:
         retval = createOperandType(14);
         break;

         case 46:
         case 146:
         case 147:
         case 148:
         case 149:
         case 172:
         case 173:
         case 182:
         case 183:
         case 184:
         case 185:
         case 49298:
         case 49299:
         case 49304:
         case 49305:
         case 58394:
         case 58395:
         retval = createOperandType(15);
         break;

         case 49203:
         case 49204:
         case 49205:
         case 49206:
         case 49207:
         case 49208:
         case 49209:
         case 49210:
         case 49211:
         case 49306:
         case 49307:
         case 58392:
         case 58393:
         retval = createOperandType(24);
         break;

         // Same error as getCipher; because the two switches list the same codes, a code fails in
         // both or in neither.
         default:
         throw new CodedIoException((short)80);
      }

      return retval;
   }

   /**
    * Builds the object from id, the inherited operandCount, certificate, key and lengths, and the
    * stored block; the fourth argument is always null.
    */
   public OperandType createOperandType(int id) {
      return new PdfSecurityObject(id, operandCount, block, null, certificate, key, lengths);
   }
}

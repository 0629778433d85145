/*
 * Maps cipher algorithm identifiers to key sizes and name strings, using two static tables filled
 * once when the class loads. It also turns an ASN.1 set of tagged choices into a
 * RecipientInfoStore by dispatching each choice on its runtime type. Name parsing and encoding
 * lookup both use normalizeName, which swaps one aliased identifier for an alternative, but the
 * two try the forms in opposite orders.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IDictionary;
import com.spire.ms.System.Collections.IList;

public class AlgorithmRegistry6 {
      public static final AlgorithmRegistry6 INSTANCE = new AlgorithmRegistry6();
      // key size in bits per algorithm identifier
      private static final IDictionary keySizes = Collections2.newDictionary();
      // base algorithm name per algorithm identifier
      private static final IDictionary algorithmNames = Collections2.newDictionary();

      static {
            // Both 192-bit identifiers map to 192, so a key size alone does not tell them apart;
            // getKeySize and getAlgorithmName know only the four identifiers added here.
            keySizes.addItem(AlgorithmId.CIPHER_192_BIT, BitOps.box(192));
            keySizes.addItem(AlgorithmId.CIPHER_128_BIT, BitOps.box(128));
            keySizes.addItem(AlgorithmId.CIPHER_192_BIT_SECOND, BitOps.box(192));
            keySizes.addItem(AlgorithmId.CIPHER_256_BIT, BitOps.box(256));
            algorithmNames.addItem(AlgorithmId.CIPHER_192_BIT, EmptyText.unscramble(""));
            algorithmNames.addItem(AlgorithmId.CIPHER_128_BIT, DhParamsGenerator.unscramble(""));
            algorithmNames.addItem(AlgorithmId.CIPHER_192_BIT_SECOND, EmptyText.unscramble(""));
            algorithmNames.addItem(AlgorithmId.CIPHER_256_BIT, DhParamsGenerator.unscramble(""));
      }

      // replaces the aliased identifier by its alternative name, other names pass unchanged
      private String normalizeName(String name) {
            return StringUtils2.equalsNullSafe(PdfNameTable2.ALIASED_ENTRY.getId(), name)
                  ? DhParamsGenerator.unscramble("")
                  : name;
      }

      private static void addConvertedItem(IList list, TaggedObject3 tagged, SecureReadable context) {
            Asn1Encodable primitive = tagged.getChoice();
            // One branch runs per choice; a sequence block may add several entries and a choice of
            // any other type adds none, so the store can hold more or fewer entries than the set
            // has elements.
            if (BitOps.isInstance(primitive, SignatureInfo.class)) {
                  list.addItem(new ImageHandler((SignatureInfo)primitive, context));
            } else if (BitOps.isInstance(primitive, CertificateInfo.class)) {
                  list.addItem(new TextHandler((CertificateInfo)primitive, context));
            } else if (BitOps.isInstance(primitive, SequenceBlock.class)) {
                  ContainerHandler.addItems(list, (SequenceBlock)primitive, context);
            } else {
                  if (BitOps.isInstance(primitive, FieldItem.class)) {
                        list.addItem(new FieldHandler((FieldItem)primitive, context));
                  }
            }
      }

      public static RecipientInfoStore convertAll(Asn1Set set, SecureReadable context) {
            IList list = Collections2.newList();
            int index = 0;

            // After each pass index is set from next, so both advance together from 0 up to
            // set.size(); an empty set yields an empty store.
            for(int next = 0; index != set.size(); index = ++next) {
                  TaggedObject3 item = TaggedObject3.getInstance(set.getElementAt(index));
                  addConvertedItem(list, item, context);
            }

            return new RecipientInfoStore(list);
      }

      public Name parseName(String name) {
            String normalized = this.normalizeName(name);
            // The alias form is tried first only when normalizing changed the name; if that parse
            // throws PackageException4, parsing falls back to the original name, and a failure
            // there is not caught.
            if (!StringUtils2.equalsNullSafe(normalized, name)) {
                  try {
                        return new Name(NameParser2.parse(normalized));
                  } catch (PackageException4 ignored) {
                  }
            }

            return new Name(NameParser2.parse(name));
      }

      public ByteTransform decodeValue(String name) {
            ByteTransform transform;
            // Unlike parseName, the given name is tried first and the normalized one only after a
            // PackageException4; an exception from the second attempt reaches the caller.
            try {
                  transform = FontEncodingFactory.createEncodingByName(name);
            } catch (PackageException4 ex) {
                  transform = FontEncodingFactory.createEncodingByName(this.normalizeName(name));
            }

            return transform;
      }

      public int getKeySize(String algorithm) {
            // Checking presence first turns an unknown identifier into an ArgumentException naming
            // it; for example, CIPHER_128_BIT returns 128.
            if (keySizes.contains(algorithm)) {
                  return BitOps.castTo(keySizes.get_Item(algorithm), int.class).intValue();
            } else {
                  throw new ArgumentException(StringUtils2.concatAll(EmptyText.unscramble(""), algorithm), DhParamsGenerator.unscramble(""));
            }
      }

      public String getAlgorithmName(String algorithm) {
            if (algorithm == null) {
                  throw new NullValueException(EmptyText.unscramble(""));
            } else {
                  String baseName = (String) algorithmNames.get_Item(algorithm);
                  // An identifier missing from the table comes back as null and raises
                  // ArgumentException; a found base name gets a fixed suffix appended.
                  if (baseName == null) {
                        throw new ArgumentException(StringUtils2.concatAll(DhParamsGenerator.unscramble(""), algorithm), EmptyText.unscramble(""));
                  } else {
                        return StringUtils2.concatAll(baseName, DhParamsGenerator.unscramble(""));
                  }
            }
      }
}

/*
 * Computes byte digests of a PDF document or page by walking its object graph and feeding tagged,
 * length-prefixed encodings of chosen entries into MessageDigest instances. getDocumentDigest
 * hashes catalog entries, information fields, every page with its signature annotations, and
 * embedded-file entries, while getPageDigest hashes only a page's signature fields. Arrays,
 * dictionaries, streams, pages and actions are each hashed into their own nested digest, whose
 * result is then fed to the caller's digest. The visitedObjects list serves as a shared stack of
 * containers being processed, so hashObject can replace a re-entered container with a marker.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPaddings;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.security.PdfSignature;
import com.spire.pdf.widget.PdfPageCollection;

import java.security.MessageDigest;
import java.util.Iterator;

/**
 * 数字签名计算工具类，通过控制需要参与计算的字节实现特定的数字签名
 **/

public class PdfDigestCalculator {
    /**
     * Stack of containers currently being hashed, shared by both public entry points. Each branch
     * that pushes an object removes it once its nested hashing is done, so only a cycle back to an
     * object still on the stack reaches the marker path in hashObject.
     */
    private List<Object> visitedObjects;
    /**
     * Supplies the tag bytes written before each value kind and the marker used for absent or
     * re-entered objects, so values of different kinds with equal content still produce different
     * digest input.
     */
    private PdfByteConstants digestMarkers;

    /**
     * 构造函数
     **/
    public PdfDigestCalculator() {
        this.visitedObjects = new List<Object>();
        this.digestMarkers = new PdfByteConstants();
        int[] kindCodes = {CodeKind.PRIMARY.getValue(), CodeKind.SECONDARY.getValue()};
    }

    /**
     * 自定义签名的特定区域计算hashcode
     *
     * @param element 签名域的区域集合
     * @param digest  hashcode 生成器
     * @param stack   正在处理的对象列表，用于避免循环引用
     */
    private void hashObject(Object element, MessageDigest digest, List<Object> stack) throws Exception {
        byte[] digestBytes = null;
        int digestBytesLength = 0;


        //  进行引用对象的装换
        if (element instanceof PdfReference2) {
            // References are resolved first so the branches below see the target object; a hashed
            // reference therefore gives the same bytes as the object it points to.
            element = XFormFieldBehavior.$(element, PdfReference2.class).resolve();
        }

        //  进行区域清单的特定字节hashcode计算
        if (element instanceof SecurityState) {
            // SecurityState stands for an absent value and contributes only the Code0A marker;
            // callers pass a new SecurityState for a missing entry so the gap still changes the
            // digest.
            digest.update(digestMarkers.getCode0A());
        } else if (element instanceof PdfNewPage) {
            hashPage(XFormFieldBehavior.$(element, PdfNewPage.class), digest, stack);
        } else if (element instanceof PdfNumber2) {
            PdfNumber2 n = XFormFieldBehavior.$(element, PdfNumber2.class);
            // Floats and integers get different tags and different getters, so 1 stored as a float
            // and 1 stored as an integer hash differently; the number goes through shortToBytes
            // and then has its byte order reversed by reverseBytes.
            if (n.isFloat()) {
                digest.update(digestMarkers.getCode1A());
                digest.update(reverseBytes(BigEndianReader.shortToBytes(n.getIntValue())));
            } else {
                digest.update(digestMarkers.getCode2());
                digest.update(reverseBytes(BigEndianReader.shortToBytes((int) n.getValue())));
            }
        } else if (element instanceof PdfBoolean) {
            // A boolean is its tag followed by one of two markers, one for true and one for false.
            digest.update(digestMarkers.getCode3());
            if (XFormFieldBehavior.$(element, PdfBoolean.class).getValue()) {
                digest.update(digestMarkers.getCode1B());
            } else {
                digest.update(digestMarkers.getCode0B());
            }
        } else if (element instanceof PdfName) {
            // Names and strings share the layout of tag, reversed length, then bytes, but use
            // different tags, so the name Foo and the string Foo differ; the length is the
            // character count from String.length, not the byte count from toByteArray.
            digest.update(digestMarkers.getCode4());
            String s = XFormFieldBehavior.$(element, PdfName.class).getValue();
            int l = s.length();
            digest.update(reverseBytes(BigEndianReader.shortToBytes(l)));
            digest.update(PdfString.toByteArray(s));
        } else if (element instanceof PdfString) {
            digest.update(digestMarkers.getCode5());
            String s = XFormFieldBehavior.$(element, PdfString.class).getValue();
            int l = s.length();
            digest.update(reverseBytes(BigEndianReader.shortToBytes(l)));
            digest.update(PdfString.toByteArray(s));
        } else if (element instanceof PdfArray2) {
            // Arrays are hashed in two layers: arrayDigest gets the tag, the element count and the
            // digest of all elements, and only its result reaches the caller; e.g. a three-item
            // array feeds the tag, count 3, then one digest of the three item encodings.
            MessageDigest arrayDigest = MessageDigest.getInstance("");
            arrayDigest.update(digestMarkers.getCode7());
            // An array already on the stack is part of a cycle, so the minus-ones marker replaces
            // its contents and the recursion stops.
            if (!stack.contains(element)) {
                MessageDigest innerDigest = MessageDigest.getInstance("");
                PdfArray2 array = XFormFieldBehavior.$(element, PdfArray2.class);
                int l = array.size();
                arrayDigest.update(reverseBytes(BigEndianReader.shortToBytes(l)));
                // Pushed before recursing so nested paths back to this array are caught, and
                // removed afterwards so a sibling that shares it is hashed in full.
                stack.add(element);
                for (int i = 0; i < l; ++i) {
                    hashObject(array.getItem(i), innerDigest, stack);
                }
                digestBytes = innerDigest.digest();
                digestBytesLength = digestBytes.length;
                arrayDigest.update(digestBytes);
                stack.remove(element);
            } else {
                arrayDigest.update(digestMarkers.getMinusOnes());
            }
            digestBytes = arrayDigest.digest();
            digestBytesLength = digestBytes.length;
            digest.update(digestBytes);
        } else if (element instanceof PdfDictionary5) {
            // Dictionaries follow the same two-layer scheme as arrays, with each key written as a
            // name-tagged string just before its value.
            MessageDigest dictDigest = MessageDigest.getInstance("");
            dictDigest.update(digestMarkers.getCode6());
            if (!stack.contains(element)) {
                MessageDigest innerDigest = MessageDigest.getInstance("");
                stack.add(element);
                PdfDictionary5 dict = XFormFieldBehavior.$(element, PdfDictionary5.class);
                int l = dict.size();
                dictDigest.update(reverseBytes(BigEndianReader.shortToBytes(l)));
                ArrayList names = new ArrayList();

                // Keys are collected first, in the order the map's key iterator yields them, so
                // the loop below can index them up to the size; the digest follows that order.
                for (Iterator<?> it = dict.getMap().getKeys().iterator(); it.hasNext(); ) {
                    String key = ((PdfName) it.next()).toString();
                    names.add(key);
                }

                for (int i = 0; i < l; ++i) {
                    innerDigest.update(digestMarkers.getCode4());
                    String name = names.get(i).toString();
                    int nameLength = name.length();
                    innerDigest.update(reverseBytes(BigEndianReader.shortToBytes(nameLength)));
                    innerDigest.update(PdfString.toByteArray(name));
                    hashObject(dict.getObject(name), innerDigest, stack);
                }
                digestBytes = innerDigest.digest();
                digestBytesLength = digestBytes.length;
                dictDigest.update(digestBytes);
                stack.remove(element);
            } else {
                dictDigest.update(digestMarkers.getMinusOnes());
            }
            digestBytes = dictDigest.digest();
            digestBytesLength = digestBytes.length;
            digest.update(digestBytes);
        } else if (element instanceof PdfStream) {


            // A stream is read both as its dictionary and as its raw bytes.
            PdfDictionary5 dict = XFormFieldBehavior.$(element, PdfDictionary5.class);
            PdfStream stream = XFormFieldBehavior.$(element, PdfStream.class);
            MessageDigest streamDigest = MessageDigest.getInstance("");
            streamDigest.update(digestMarkers.getCode8());
            if (!stack.contains(element)) {
                MessageDigest innerDigest = MessageDigest.getInstance("");
                stack.add(element);


                // Up to four entries are hashed through hashNamedEntry, each adding 1 when
                // present; the sum, 0 to 4, is then appended, so a stream with only Filter and
                // Length writes 2 after their two encodings.
                int l = hashNamedEntry(dict, "", innerDigest, stack) + hashNamedEntry(dict, "Filter", innerDigest, stack) + hashNamedEntry(dict, "Length", innerDigest, stack) + hashNamedEntry(dict, "FFilter", innerDigest, stack);

                innerDigest.update(reverseBytes(BigEndianReader.shortToBytes(l)));
                digestBytes = innerDigest.digest();
                digestBytesLength = digestBytes.length;
                streamDigest.update(digestBytes);
                stack.remove(element);

                // The raw bytes as stored are hashed after the dictionary digest, preceded by
                // their reversed length.
                byte[] rawData = stream.getRawBytes();
                byte[] data = rawData;
                l = stream.getRawBytes().length;
                streamDigest.update(reverseBytes(BigEndianReader.shortToBytes(l)));
                streamDigest.update(data);

                digestBytes = streamDigest.digest();
                digestBytesLength = digestBytes.length;
                digest.update(digestBytes);

                // Resources are hashed straight into the caller's digest after the stream digest,
                // without inheritance and with no marker when absent.
                hashInheritedEntry(dict, "Resources", digest, stack, false, false);
            } else {
                // On re-entry the marker goes directly into the caller's digest, not through a
                // nested stream digest as in the array and dictionary branches.
                digest.update(digestMarkers.getMinusOnes());
            }
        }
    }

    /**
     * 自定义签名的动力注释区域计算hashcode
     *
     * @param page   PdfPageBase对象
     * @param dig    hashcode生成器
     * @param stacks 正在处理的对象列表，用于避免循环引用
     */
    private void hashAnnotations(PdfPageBase page, MessageDigest dig, List<Object> stacks) throws Exception {
        // Annotations come from the PdfNewPage list or, for any other page, from the widget list,
        // so a page of another kind is cast to PdfPageWidget.
        PdfArray2 annots = null;

        if (page instanceof PdfNewPage) {
            annots = XFormFieldBehavior.$(page, PdfNewPage.class).getAnnotations().getAnnotations();
        } else {
            annots = XFormFieldBehavior.$(page, PdfPageWidget.class).getAnnotationsWidget().getAnnotations();
        }

        if (annots != null) {
            for (int i = 0; i < annots.size(); ++i) {
                Object element = annots.getItem(i);


                if (element instanceof PdfReference2) {
                    element = XFormFieldBehavior.$(element, PdfReference2.class).resolve();

                }
                //  调用hashSignatureField计算注释所有签名域的hashcode
                if (element instanceof PdfSignature) {
                    hashSignatureField(XFormFieldBehavior.$(element, PdfSignature.class).getField(), dig, stacks);
                }
            }
        }


    }


    /**
     * 自定义签名的签名区域计算hashcode
     *
     * @param signatureField 签名域
     * @param digest         hashcode生成器
     * @param stack          正在处理的对象列表，用于避免循环引用
     */
    private void hashSignatureField(PdfField signatureField, MessageDigest digest, List<Object> stack) throws Exception {
        // A null field adds nothing to the caller's digest, not even an empty nested digest.
        if (signatureField != null) {
            MessageDigest sigAnnotDigest = MessageDigest.getInstance("");
            int s;

            PdfDictionary5 dict = signatureField.getDictionary2();
            Object imo;
            Object co;


            hashObject(dict.getObject(""), sigAnnotDigest, stack);
            hashObject(dict.getObject(""), sigAnnotDigest, stack);
            imo = dict.getObject("");

            // A missing entry is replaced by a SecurityState, so its absence is still recorded as
            // the Code0A marker.
            hashObject(imo != null ? imo : new SecurityState(), sigAnnotDigest, stack);
            // This fallback chain runs only when the first lookup returns null: it hashes the
            // first of two entries that exists, or the absent marker when neither does.
            if (dict.getObject(CellStyle.decodeString("")) == null) {
                co = dict.getObject("");
                if (co == null) {
                    co = dict.getObject("");
                    if (co == null) {
                        co = new SecurityState();
                    }
                }
                hashObject(co, sigAnnotDigest, stack);
            }

            //  获取字典中该项的键值（引用对象对其解析），若为字典则调用hashAction计算hashcode
            co = dict.getObject("");
            if ((co instanceof PdfReference2)) {
                co = XFormFieldBehavior.$(co, PdfReference2.class).resolve();
            }
            // Only a dictionary target is hashed, through hashAction; any other type adds nothing
            // here.
            if ((co instanceof PdfDictionary5)) {
                hashAction(XFormFieldBehavior.$(co, PdfDictionary5.class), sigAnnotDigest, stack);
            }


            //  数值项按位屏蔽后参与计算，不存在时以0代替
            co = dict.getObject("");
            // The number is masked and the result is written back with setValue, so the document
            // itself changes; e.g. 5 & ~1 gives 4. A missing number is hashed as a new PdfNumber2
            // of 0.
            if (co instanceof PdfNumber2) {
                s = (int) XFormFieldBehavior.$(co, PdfNumber2.class).getValue() & ~1;
                XFormFieldBehavior.$(co, PdfNumber2.class).setValue(s);
            } else {
                co = new PdfNumber2(0);
            }
            hashObject(co, sigAnnotDigest, stack);

            co = dict.getObject("");
            if (co instanceof PdfNumber2) {
                // Same pattern with mask 0x7f, which keeps the low seven bits: 200 & 0x7f gives
                // 72, also written back into the dictionary.
                s = (int) XFormFieldBehavior.$(co, PdfNumber2.class).getValue() & 0x7f;
                XFormFieldBehavior.$(co, PdfNumber2.class).setValue(s);
            } else {
                co = new PdfNumber2(0);
            }
            hashObject(co, sigAnnotDigest, stack);

            //  最后，若该键值为字典则计算其hashcode
            Object entry = dict.getObject(PdfPaddings.decodeString(""));
            if (entry instanceof PdfReference2) {
                entry = XFormFieldBehavior.$(entry, PdfReference2.class).resolve();
            }

            // Unlike the entries above, a missing or non-dictionary value adds no marker here.
            if (entry instanceof PdfDictionary5)
                hashObject(entry, sigAnnotDigest, stack);

            // The nested digest's result is the only thing this field adds to the caller's digest.
            byte[] digestBytes = sigAnnotDigest.digest();
            int digestBytesLength = digestBytes.length;
            digest.update(digestBytes);

        }
    }

    /**
     * 文档嵌入文件区域计算hashcode
     *
     * @param pages  所有页面的PdfPageBase集合对象
     * @param digest 页面hashcode生成器
     * @param stack  正在处理的对象列表，用于避免循环引用
     */
    private void hashEmbeddedFiles(PdfPageCollection pages, MessageDigest digest, List<Object> stack) throws Exception {
        // All pages feed one nested digest whose result is added once; if no page has matching
        // entries, the digest of empty input is still added.
        MessageDigest embeddedDigest = MessageDigest.getInstance("");

        Object names;
        Object embeddedFiles;
        int pageCount = pages.getCount();

        java.util.ArrayList<PdfPageBase> pageList = pages.getAllPages();

        for (int i = 0; i < pageCount; ++i) {
            // Looks for Names in each page dictionary, resolving a reference; only a dictionary
            // value is searched for EmbeddedFiles.
            names = pageList.get(i).getPageDictionary().getObject("Names");
            if (names != null) {
                if (names instanceof PdfReference2) {
                    names = XFormFieldBehavior.$(names, PdfReference2.class).resolve();
                }

                if (names instanceof PdfDictionary5) {
                    embeddedFiles = XFormFieldBehavior.$(names, PdfDictionary5.class).getObject("EmbeddedFiles");
                    if (embeddedFiles != null) {
                        // The entry stays on the shared stack while it is hashed and is popped
                        // afterwards.
                        stack.add(embeddedFiles);
                        hashObject(embeddedFiles, embeddedDigest, stack);
                        stack.remove(embeddedFiles);
                    }
                }
            }
        }

        byte[] digestBytes = embeddedDigest.digest();
        int digestBytesLength = digestBytes.length;
        digest.update(digestBytes);

    }

    /**
     * 重排字节数组顺序
     *
     * @param r 待重排的字节数组对象
     */
    private byte[] reverseBytes(byte[] r) {
        // Returns a new reversed copy, e.g. {1, 2} becomes {2, 1}; null is returned as is and the
        // input array is not changed.
        if (r != null) {
            int s = r.length;
            byte[] l = new byte[s];
            int i;
            for (i = s - 1; i >= 0; --i) {
                byte a = r[i];

                l[s - 1 - i] = a;
            }
            r = l;
        }
        return r;
    }

    /**
     * 页面区域计算hashcode
     *
     * @param page  PdfPageBase对象
     * @param dig   hashcode生成器
     * @param stack 正在处理的对象列表，用于避免循环引用
     */
    private void hashPage(PdfPageBase page, MessageDigest dig, List<Object> stack) throws Exception {
        MessageDigest sigPageDigest;


        // The page is pushed so anything leading back to it while its entries are hashed gets the
        // marker instead of recursing.
        stack.add(page);
        // Inheritable entries climb the Parent chain; the last flag decides whether absence still
        // writes a marker, and it is set for Resources, Contents and Rotate only.
        sigPageDigest = MessageDigest.getInstance("");

        // Resources, MediaBox, CropBox and Rotate can be inherited
        //  页面字典获取MediaBox属性的键值（引用对象对其解析解析），计算hashcode
        hashInheritedEntry(page.getPageDictionary(), "MediaBox", sigPageDigest, stack, true, false);
        //  页面字典获取CropBox属性的键值（引用对象对其解析解析），计算hashcode
        boolean found = hashInheritedEntry(page.getPageDictionary(), "CropBox", sigPageDigest, stack, true, false);
        //  若页面字典CropBox键值为空则再次获取MediaBox属性的键值（引用对象对其解析解析），计算hashcode
        if (!found) {
            // With no CropBox anywhere in the chain, MediaBox is hashed a second time in its
            // place.
            hashInheritedEntry(page.getPageDictionary(), "MediaBox", sigPageDigest, stack, true, false);
        }
        // 页面字典获取Resources属性的键值（引用对象对其解析解析），计算hashcode
        hashInheritedEntry(page.getPageDictionary(), "Resources", sigPageDigest, stack, true, true);
        //  获取页面字典的Contents属性的键值（引用对象对其解析解析），计算hashcode
        hashInheritedEntry(page.getPageDictionary(), "Contents", sigPageDigest, stack, false, true);
        //  获取页面字典的Rotate属性键值（引用对象对其解析解析），计算hashcode
        hashInheritedEntry(page.getPageDictionary(), "Rotate", sigPageDigest, stack, true, true);
        //  获取页面字典的AA属性的键值（引用对象对其解析解析），计算hashcode
        hashInheritedEntry(page.getPageDictionary(), "AA", sigPageDigest, stack, false, false);

        byte[] digestBytes = sigPageDigest.digest();
        int digestBytesLength = digestBytes.length;
        // Each page contributes one nested digest to the caller.
        dig.update(digestBytes);

        // Popped after hashing so a later page reaching this one is not treated as a cycle.
        stack.remove(page);

    }

    /**
     * 页面区域计算hashcode
     *
     * @param pages  所有页面的PdfPageBase集合对象
     * @param digest 页面hashcode生成器
     * @param stack  正在处理的对象列表，用于避免循环引用
     */
    private void hashPages(PdfPageCollection pages, MessageDigest digest, List<Object> stack) throws Exception {
        // Pages are processed in collection order, each as its page digest followed by its
        // signature annotations, so reordering pages changes the result.
        java.util.ArrayList<PdfPageBase> pageList = pages.getAllPages();

        for (int i = 0, l = pageList.size(); i < l; ++i) {
            hashPage(pageList.get(i), digest, stack);
            hashAnnotations(pageList.get(i), digest, stack);
        }

    }

    /**
     * 动作字典计算hashcode
     *
     * @param action 动作字典
     * @param digest hashcode生成器
     * @param stack  正在处理的对象列表，用于避免循环引用
     */
    private void hashAction(PdfDictionary5 action, MessageDigest digest, List<Object> stack) throws Exception {
        // Each listed entry is looked up directly, with no inheritance or markers, and hashed in
        // this fixed order into one nested digest; missing entries add nothing, so an empty action
        // yields the digest of empty input.
        MessageDigest sigActionDigest = MessageDigest.getInstance("");

        //  依次获取动作字典各属性的键值（引用对象对其解析解析），计算hashcode
        hashInheritedEntry(action, "", sigActionDigest, stack, false, false);
        hashInheritedEntry(action, "", sigActionDigest, stack, false, false);
        hashInheritedEntry(action, "", sigActionDigest, stack, false, false);
        //  获取NewWindow属性的键值（引用对象对其解析解析），计算hashcode
        hashInheritedEntry(action, "NewWindow", sigActionDigest, stack, false, false);
        hashInheritedEntry(action, "", sigActionDigest, stack, false, false);
        hashInheritedEntry(action, "", sigActionDigest, stack, false, false);
        hashInheritedEntry(action, "", sigActionDigest, stack, false, false);
        hashInheritedEntry(action, CellStyle.decodeString(""), sigActionDigest, stack, false, false);
        //  获取Sound属性的键值（引用对象对其解析解析），计算hashcode
        hashInheritedEntry(action, "Sound", sigActionDigest, stack, false, false);
        hashInheritedEntry(action, PdfPaddings.decodeString(""), sigActionDigest, stack, false, false);
        //  获取Annot属性的键值（引用对象对其解析解析），计算hashcode
        hashInheritedEntry(action, "Annot", sigActionDigest, stack, false, false);
        hashInheritedEntry(action, "", sigActionDigest, stack, false, false);
        hashInheritedEntry(action, "", sigActionDigest, stack, false, false);
        hashInheritedEntry(action, "", sigActionDigest, stack, false, false);
        hashInheritedEntry(action, "", sigActionDigest, stack, false, false);
        hashInheritedEntry(action, "URI", sigActionDigest, stack, false, false);

        byte[] digestBytes = sigActionDigest.digest();
        int digestLength = digestBytes.length;
        digest.update(digestBytes);
    }

    /**
     * 遍历字典属性属性名对应的的键值对象，生成hashcode，并将其加入MessageDigest
     *
     * @param dictionary        字典
     * @param pageParts         字典属性
     * @param digest            字典属性键值的hashcode生成器
     * @param stack             正在处理的对象列表，用于避免循环引用
     * @param allowInheritance  键值不存在时是否查找Parent字典
     * @param ensureEntryExists 未找到键值时是否写入占位字节
     */
    private boolean hashInheritedEntry(PdfDictionary5 dictionary, String pageParts, MessageDigest digest, List<Object> stack, boolean allowInheritance, boolean ensureEntryExists) throws Exception {
        // dict tracks the dictionary currently searched as the loop climbs Parent links.
        PdfDictionary5 dict = dictionary;
        Object element = null;

        boolean found = false;
        element = dictionary.getObject(pageParts);
        //  遍历字典属性属性名对应的的键值对象，生成hashcode，并将其加入MessageDigest

        if (dict != null) {
            // At most one value is hashed: a page without Rotate whose Parent has Rotate 90 moves
            // dict to the parent, finds 90, hashes it, sets found and ends; with no Parent
            // dictionary dict becomes null and the loop ends with found false.
            do {
                if (element == null) {
                    if (allowInheritance) {
                        element = dict.getObject("Parent");
                        if (element instanceof PdfReference2) {
                            element = XFormFieldBehavior.$(element, PdfReference2.class).resolve();
                        }

                        // Clearing dict before the type check is what ends the climb at the top of
                        // the chain or at a non-dictionary Parent.
                        dict = null;
                        if (element instanceof PdfDictionary5) {
                            dict = XFormFieldBehavior.$(element, PdfDictionary5.class);
                            element = dict.getObject(pageParts);
                        } else {
                            element = null;
                        }
                    } else {
                        // Without inheritance a missing entry ends the search at once.
                        element = null;
                    }
                } else {
                    if (element instanceof PdfReference2) {
                        element = XFormFieldBehavior.$(element, PdfReference2.class).resolve();
                    }

                    hashObject(element, digest, stack);
                    found = true;
                    // Clearing element after hashing stops the loop, since found is now true.
                    element = null;
                }
            } while (element != null || (!found && allowInheritance && dict != null));
        }

        // With ensureEntryExists a missing entry still writes Code0A, so the following entries do
        // not shift into its position.
        if (!found && ensureEntryExists) {
            digest.update(digestMarkers.getCode0A());
        }

        // hashPage uses this result to choose MediaBox when CropBox is missing.
        return found;
    }

    /**
     * 获取特定字典和name所对应的键值，若该键值存在则计算其hashcode，并将其加入MessageDigest
     *
     * @param dictionary 字典
     * @param name       字典属性名
     * @param digest     hashcode生成器
     * @param stack      正在处理的对象列表，用于避免循环引用
     */
    private int hashNamedEntry(PdfDictionary5 dictionary, String name, MessageDigest digest, List<Object> stack) throws Exception {
        // Writes the key as a tagged name, in the same layout hashObject uses for names, before
        // the value, and returns 1 or 0 so callers can count present entries; absent entries write
        // nothing.
        Object element = dictionary.getObject(name);
        if (element != null) {

            if (element instanceof PdfReference2) {
                element = XFormFieldBehavior.$(element, PdfReference2.class).resolve();
            }

            digest.update(digestMarkers.getCode4());
            digest.update(reverseBytes(BigEndianReader.shortToBytes(name.length())));
            digest.update(PdfString.toByteArray(name));

            hashObject(element, digest, stack);

            return 1;
        } else {
            return 0;
        }
    }


    /**
     * 注释区域计算hashcode
     *
     * @param annotation 注释字典对象
     * @param digest     hashcode生成器
     * @param stack      正在处理的对象列表，用于避免循环引用
     */
    private void hashAnnotation(PdfDictionary5 annotation, MessageDigest digest, List<Object> stack) throws Exception {
        MessageDigest sigActionDigest;
        // The annotation stays on the shared stack while its entries and nested actions are
        // hashed, and is popped at the end.
        stack.add(annotation);
        sigActionDigest = MessageDigest.getInstance("");

        //  依次获取注释字典两项键值（引用对象对其解析解析），计算hashcode
        //   若第二项不存在则自定义字节数组，并计算其hashcode
        hashInheritedEntry(annotation, "", sigActionDigest, stack, false, false);
        boolean found = hashInheritedEntry(annotation, "", sigActionDigest, stack, false, false);
        if (!found) {
            byte[] digestBytes = new byte[0];
            sigActionDigest.update(digestBytes);
        }
        //  获取注释字典该项的键值（引用对象对其解析解析），若为字典则调用hashAction计算hashcode
        Object action = annotation.getObject("");
        if (action instanceof PdfReference2) {
            action = XFormFieldBehavior.$(action, PdfReference2.class).resolve();
        }
        if (action instanceof PdfDictionary5) {
            hashAction(XFormFieldBehavior.$(action, PdfDictionary5.class), sigActionDigest, stack);
        }
        //  遍历注释字典AA属性的键值（引用对象对其解析解析），计算键值的hashcode并加入MessageDigest
        action = annotation.getObject("AA");
        if (action instanceof PdfReference2) {
            action = XFormFieldBehavior.$(action, PdfReference2.class).resolve();
        }
        if (action instanceof PdfDictionary5) {
            hashAction(XFormFieldBehavior.$(action, PdfDictionary5.class), sigActionDigest, stack);
        }
        //  自定义注释字典获取Dest属性的键值（引用对象对其解析解析），计算hashcode
        hashInheritedEntry(annotation, "Dest", sigActionDigest, stack, false, false);
        //  自定义注释字典获取QuadPoints属性的键值（引用对象对其解析解析），计算hashcode
        hashInheritedEntry(annotation, "QuadPoints", sigActionDigest, stack, false, false);
        // The remaining entries are looked up directly without inheritance, and missing ones add
        // nothing.
        hashInheritedEntry(annotation, CellStyle.decodeString(""), sigActionDigest, stack, false, false);
        //  自定义注释字典获取Name属性的键值（引用对象对其解析解析），计算hashcode
        hashInheritedEntry(annotation, "Name", sigActionDigest, stack, false, false);
        hashInheritedEntry(annotation, "", sigActionDigest, stack, false, false);
        //  自定义注释字典获取Sound属性的键值（引用对象对其解析解析），计算hashcode
        hashInheritedEntry(annotation, "Sound", sigActionDigest, stack, false, false);
        hashInheritedEntry(annotation, "", sigActionDigest, stack, false, false);

        byte[] digestBytes = sigActionDigest.digest();
        int digestBytesLength = digestBytes.length;
        // Only the nested digest result reaches the caller.
        digest.update(digestBytes);
        //  弹出栈元素
        stack.remove(annotation);
    }

    /**
     * 通过页面对象，返回页面对象经过hashcode加密后生成的字节数组
     **/
    public byte[] getPageDigest(PdfNewPage page) throws Exception {
        // Result when the page or its annotation array is null: a new 16-byte array with no digest
        // computed.
        byte[] digest = new byte[16];
        int sigAnnotCount;

        Object element;
        if (page != null) {
            // 获取注释数组对象
            PdfArray2 annots = XFormFieldBehavior.$(page, PdfNewPage.class).getAnnotations().getAnnotations();
            if (annots != null) {
                // Two levels: signature fields go into sigAnnotDigest, whose result is hashed
                // again by dig, so a page with no signature annotations still gives the digest of
                // an empty digest rather than the 16-byte default.
                MessageDigest dig = MessageDigest.getInstance("");
                sigAnnotCount = annots.size();
                MessageDigest sigAnnotDigest;
                // 创建自定义签名字典的注释的Digest
                sigAnnotDigest = MessageDigest.getInstance("");
                //  遍历注释数组，若存在签名域注释，则进行hashcode计算
                for (int i = 0; i < sigAnnotCount; ++i) {
                    element = annots.getItem(i);
                    if (element instanceof PdfReference2) {
                        element = XFormFieldBehavior.$(element, PdfReference2.class).resolve();


                    }
                    if (element instanceof PdfSignature) {
                        // Uses the shared visitedObjects stack, so state across calls relies on
                        // every push inside being popped.
                        hashSignatureField(XFormFieldBehavior.$(element, PdfSignature.class).getField(), sigAnnotDigest, visitedObjects);
                    }

                }
                byte[] digestBytes = sigAnnotDigest.digest();
                int digestBytesLength = digestBytes.length;
                dig.update(digestBytes);
                digest = dig.digest();
            }
        }
        return digest;
    }

    /**
     * 通过文档对象，返回文档对象经过hashcode加密后生成的字节数组
     **/
    public byte[] getDocumentDigest(PdfDocumentBase docBase) throws Exception {
        // A null document is rejected before any digest is created.
        if (docBase == null) {
            throw new NullPointerException(CellStyle.decodeString(""));
        }
        MessageDigest dig = MessageDigest.getInstance("");
        MessageDigest docDigest = MessageDigest.getInstance("");

        // 创建文档的信息系区域digest
        PdfDocumentObserver catalog = docBase.getCatalog();
        // Catalog entries are hashed directly without inheritance into docDigest, and absent ones
        // add nothing.
        hashInheritedEntry(catalog, "AA", docDigest, visitedObjects, false, false);
        hashInheritedEntry(catalog, PdfPaddings.decodeString(""), docDigest, visitedObjects, false, false);

        hashInheritedEntry(catalog, "Perms", docDigest, visitedObjects, false, false);

        byte[] digestBytes = docDigest.digest();
        int digestBytesLength = digestBytes.length;
        dig.update(digestBytes);

        MessageDigest trailerDigest;
        trailerDigest = MessageDigest.getInstance("");
        // Without document information the trailer digest is still added, as the digest of empty
        // input.
        if (docBase.getDocumentInformation() != null) {
            PdfDictionary5 trailer = docBase.getDocumentInformation().getPageDictionary();
            hashInheritedEntry(trailer, "Title", trailerDigest, visitedObjects, false, false);
            hashInheritedEntry(trailer, "Author", trailerDigest, visitedObjects, false, false);
            hashInheritedEntry(trailer, "Keywords", trailerDigest, visitedObjects, false, false);
            hashInheritedEntry(trailer, "Subject", trailerDigest, visitedObjects, false, false);
        }

        digestBytes = trailerDigest.digest();
        digestBytesLength = digestBytes.length;
        dig.update(digestBytes);


        MessageDigest pdfBytesDigest;
        // pdfBytesDigest receives no input, so its result is the digest of empty input and it
        // always occupies this slot in the sequence.
        pdfBytesDigest = MessageDigest.getInstance(""); // No PDF bytes.
        digestBytes = pdfBytesDigest.digest();
        digestBytesLength = digestBytes.length;
        dig.update(digestBytes);


        // Pages and embedded files are hashed only when $ yields a PdfNewDocument.
        PdfNewDocument doc = XFormFieldBehavior.$(docBase, PdfNewDocument.class);
        if (doc != null) {

            hashPages(doc.getPages(), dig, visitedObjects);
            // digestBytes still holds the empty-input digest computed above, so the same bytes
            // follow both the page section and the embedded-file section.
            dig.update(digestBytes);

            hashEmbeddedFiles(doc.getPages(), dig, visitedObjects);
            dig.update(digestBytes);
        }
        // The result covers, in this order, catalog entries, information fields, the empty slot,
        // pages with signature annotations, and embedded files.
        return dig.digest();

    }


}

/*
 * Callbacks for the start, progress, finish and error of an operation.
 */
package com.spire.pdf.packages;

public interface StateListener {
   void onStart();

   void onProgress(int progress);

   void onFinish();

   void onError();
}

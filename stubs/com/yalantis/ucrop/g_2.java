// Stand-in for Yalantis uCrop (com.yalantis.ucrop, not served by Maven Central): the crop
// dialog's callback, under the short names the callers use.
package com.yalantis.ucrop;

public interface g_2 {

    /** The crop is being written (true) or has been written (false). */
    void a(boolean loadingProgress);

    /** The user cancelled. */
    void b();

    /** The crop finished; the result's code is RESULT_OK or UCrop.RESULT_ERROR. */
    void c(h_2.o_2 result);
}

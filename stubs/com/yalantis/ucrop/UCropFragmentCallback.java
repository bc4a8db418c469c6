// Stand-in for Yalantis uCrop (com.yalantis.ucrop, not served by Maven Central): the crop
// dialog's callback.
package com.yalantis.ucrop;

public interface UCropFragmentCallback {

    /** The crop is being written (true) or has been written (false). */
    void loadingProgress(boolean showLoader);

    /** The user cancelled. */
    void onCroppingCancelled();

    /** The crop finished; the result's code is RESULT_OK or UCrop.RESULT_ERROR. */
    void onCropFinish(UCropFragment.UCropResult result);
}

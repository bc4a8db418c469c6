/*
 * Cancel listener for an effect JSON download; it keeps the permission callback but does nothing
 * on cancel.
 */
package app.joker.jokerkeyboard.diy.adapters;

class NewEffectDownloadCancel implements com.downloader.OnCancelListener {

    final NewEffectPermissionCallback callback;

    NewEffectDownloadCancel(NewEffectPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel() {

    }

}

/*
 * Start-or-resume listener for an effect JSON download; it keeps the permission callback and takes
 * no action.
 */
package app.joker.jokerkeyboard.diy.adapters;

class NewEffectDownloadStart implements com.downloader.OnStartOrResumeListener {

    final NewEffectPermissionCallback callback;

    NewEffectDownloadStart(NewEffectPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStartOrResume() {

    }

}

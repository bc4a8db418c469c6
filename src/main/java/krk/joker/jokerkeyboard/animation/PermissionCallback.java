/*
 * Continues a pack tap once storage permission is granted. It derives the extracted folder path
 * for the tapped pack and applies it directly when that folder exists. Otherwise it downloads the
 * zip into animDir with PRDownloader, and the result callback unzips and applies it. A denied
 * permission does nothing.
 */
package krk.joker.jokerkeyboard.animation;

import android.view.View;
import android.widget.Toast;

import com.android.inputmethod.latin.LatinIME;
import com.downloader.PRDownloader;

import java.io.File;

import krk.joker.jokerkeyboard.AppPaths;
import com.jkpermission.PermissionHelper;

class PermissionCallback implements PermissionHelper.PermissionListener {
	public final ItemClickListener listener;

	public PermissionCallback(ItemClickListener itemClickListener) {
		listener = itemClickListener;
	}

	@Override
	public void onPermissionGranted() {
		if (!listener.adapter.animDir.exists()) {
			listener.adapter.animDir.mkdir();
		}

		// Only one download may run at a time. downloadInProgress stays true until
		// DownloadResultCallback clears it.
		if (JKAnimationListActivity.downloadInProgress) {
			Toast.makeText(listener.adapter.activity, "Please Wait! Download In Progress!", Toast.LENGTH_SHORT).show();
			return;
		}

		StringBuilder unzipPath = new StringBuilder();
		unzipPath.append(AppPaths.getBaseDir());
		// For example, the file path ".../packs/fire.zip" gives "<base>/fire", the same rule
		// unzipAndApply uses.
		unzipPath.append(listener.adapter.soundThemes.get(listener.position).getFilePath().substring(listener.adapter.soundThemes.get(listener.position).getFilePath().lastIndexOf('/'), listener.adapter.soundThemes.get(listener.position).getFilePath().lastIndexOf('.')));

		// Already downloaded: apply directly, otherwise download and unzip first
		if (new File(unzipPath.toString()).exists()) {
			listener.holder.progressBar.setVisibility(View.GONE);
			listener.adapter.editor.putString("anim_path_tmp", unzipPath.toString());
			listener.adapter.editor.commit();
			listener.adapter.saveAnimationPath(unzipPath.toString());
			listener.adapter.notifyDataSetChanged();
			LatinIME.lIme.setAnimation();
		} else {
			listener.holder.progressBar.setVisibility(View.VISIBLE);
			String url = listener.adapter.soundThemes.get(listener.position).getFilePath();
			String dirPath = listener.adapter.animDir.getAbsolutePath();
			// Set before the ad load and the download start, so a second tap is refused until the
			// download ends.
			JKAnimationListActivity.downloadInProgress = true;

			AnimationListAdapter.loadFullAdFor(listener.adapter);
			// The saved file name is the last segment of unzipPath plus ".zip", for example
			// "/fire.zip", which is the name unzipAndApply later opens in animDir.
			PRDownloader.download(url, dirPath, unzipPath.toString().substring(unzipPath.toString().lastIndexOf('/')) + ".zip")
					.build()
					.setOnStartOrResumeListener(new DownloadStartListener(this))
					.setOnPauseListener(new DownloadPauseListener(this))
					.setOnCancelListener(new DownloadCancelListener(this))
					.setOnProgressListener(new DownloadProgressListener(this))
					.start(new DownloadResultCallback(this, unzipPath));
		}
	}

	@Override
	public void onPermissionDenied(boolean neverAskAgain) {
	}
}

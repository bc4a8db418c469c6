package krk.joker.jokerkeyboard.animation;

import android.view.View;
import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

/**
 * Clears downloadInProgress on both completion and error, and counts the click toward the next
 * ad either way.
 */
class DownloadResultCallback implements OnDownloadListener {
	public final PermissionCallback callback;
	public final StringBuilder builder;

	public DownloadResultCallback(PermissionCallback permissionCallback, StringBuilder unzipPath) {
		callback = permissionCallback;
		builder = unzipPath;
	}

	@Override
	public void onDownloadComplete() {
		// Written before unzipAndApply, which overwrites it with the same derived path once the
		// pack is extracted.
		callback.listener.adapter.editor.putString("anim_path_tmp", builder.toString());
		callback.listener.adapter.editor.commit();
		callback.listener.adapter.unzipAndApply(callback.listener.holder, callback.listener.position);

		JKAnimationListActivity.downloadInProgress = false;

		AnimationListAdapter.countAndShowAdFor(callback.listener.adapter);
	}

	@Override
	public void onError(Error error) {
		callback.listener.holder.progressBar.setVisibility(View.GONE);
		Toast.makeText(callback.listener.adapter.activity, "Download failed", Toast.LENGTH_SHORT).show();
		JKAnimationListActivity.downloadInProgress = false;

		AnimationListAdapter.countAndShowAdFor(callback.listener.adapter);
	}
}

package recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

/**
 * Pauses the list's image loads while it is flung and resumes them once it settles, so images
 * are fetched only for the rows that stay on screen.
 */
public class GlideRecyclerListener extends RecyclerView.OnScrollListener {
    private final RequestManager requestManager;

    public GlideRecyclerListener(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            requestManager.pauseRequests();
        } else {
            requestManager.resumeRequests();
        }
    }
}

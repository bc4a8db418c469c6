package callbacks;

/**
 * Told by a paged fragment (StoreFragment) that its page moved or that it went away.
 */
public interface PageChangeCallback {
    void onPageChanged();
}

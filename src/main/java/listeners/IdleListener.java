package listeners;

/**
 * Told by a list (LocalStickerFragment) that it has finished loading and has nothing to show, so
 * the host screen is idle. The host screen implements it.
 */
public interface IdleListener {
    void onIdle();
}

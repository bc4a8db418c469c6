package callbacks;

/**
 * Result of converting an exported editor image to WebP for a sticker pack.
 */
public interface WebPConversionCallback {

    void onConverted();

    void onConversionFailed(String error);
}

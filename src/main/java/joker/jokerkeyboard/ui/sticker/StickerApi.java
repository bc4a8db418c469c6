/*
 * Retrofit endpoints for sticker packs: like a pack by its path id, post a form field "versions",
 * and fetch the tag list; each call returns the response body as a String.
 */
package joker.jokerkeyboard.ui.sticker;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface StickerApi {
    @POST("stickerpack/{stickerId}/like/")
    Call<String> likeStickerPack(@Path("stickerId") final int id);

    @FormUrlEncoded
    @POST("stickerpack/versions/")
    Call<String> postVersions(@Field("versions") final String data);

    @GET("stickerpack/tags")
    Call<String> getStickerTags();
}

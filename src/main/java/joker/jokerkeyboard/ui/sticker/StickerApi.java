package joker.jokerkeyboard.ui.sticker;

import retrofit2.Call;
import uc.c_2;
import uc.e_2;
import uc.f_2;
import uc.o_2;
import uc.s_2;

/**
 * Every call returns the raw response body as a String, and callers parse it.
 */
public interface StickerApi {
    @o_2("stickerpack/{stickerId}/like/")
    Call<String> likeStickerPack(@s_2("stickerId") final int id);

    @e_2
    @o_2("stickerpack/versions/")
    Call<String> postVersions(@c_2("versions") final String data);

    @f_2("stickerpack/tags")
    Call<String> getStickerTags();
}

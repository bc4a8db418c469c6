package krk.joker.jokerkeyboard.quicktext.gif;

import android.content.SharedPreferences;
import android.net.Uri;

import com.giphy.sdk.core.network.engine.DefaultNetworkSession;
import com.giphy.sdk.core.network.response.GenericResponse;
import com.giphy.sdk.core.threading.ApiTask;

import java.util.Map;

/**
 * The GIF client's connections, sent to the service address of the "giphy_url" setting when it
 * is set, else to the SDK's own address.
 */
public class GifServiceSession extends DefaultNetworkSession {
    public static final String URL_KEY = "giphy_url";
    private final SharedPreferences preferences;

    public GifServiceSession(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public <T extends GenericResponse> ApiTask<T> queryStringConnection(Uri serverUrl, String path, String method, Class<T> responseClass,
                                                                       Map<String, String> queryStrings, Map<String, String> requestProperties) {
        String url = preferences.getString(URL_KEY, "");
        return super.queryStringConnection(url.isEmpty() ? serverUrl : Uri.parse(url), path, method, responseClass, queryStrings, requestProperties);
    }
}

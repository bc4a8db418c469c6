package krk.joker.jokerkeyboard.diy.models;

/**
 * A bigmoji: the emoji it enlarges, its image and the sounds played on enlarging and on sending,
 * as paths relative to the app's storage folder.
 */
public class JKBigmojiModel {
    private String emoji;
    private String img_url;
    private String enlargeAudioURL;
    private String sendAudioURL;

    public JKBigmojiModel(String emoji, String img_url, String enlargeAudioURL, String sendAudioURL) {
        this.emoji = emoji;
        this.img_url = img_url;
        this.enlargeAudioURL = enlargeAudioURL;
        this.sendAudioURL = sendAudioURL;
    }

    public String getEmoji() {
        return emoji;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getEnlargeAudioURL() {
        return enlargeAudioURL;
    }

    public String getSendAudioURL() {
        return sendAudioURL;
    }
}

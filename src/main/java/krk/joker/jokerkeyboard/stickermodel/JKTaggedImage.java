/*
 * Models one tagged image built from a server JSON record, and finds its bitmap in local files
 * before falling back to the network. getOriginalImageSync downloads the original and stores it in
 * the working folder under a name built from uniqueId. saveToDiskAsPublic then copies that stored
 * file as a JPEG into the public images folder, caches the record's JSON under a "TI_" key and
 * writes EXIF tags, so it only succeeds after the original has been fetched. The async loaders run
 * the sync ones on the thread pool and report through a FileIconListener.
 */
package krk.joker.jokerkeyboard.stickermodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.velbevik.boilerplate.media.FileIconLoader;
import com.velbevik.boilerplate.utils.AppStorage;
import com.velbevik.boilerplate.utils.ImageSize;
import com.velbevik.boilerplate.utils.JKFbbApi;
import com.velbevik.boilerplate.utils.JKOrientation;
import com.velbevik.boilerplate.utils.PreferredExecutorTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Executor;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;
import network.BitmapDownloader;

import org.json.JSONException;
import org.json.JSONObject;

public class JKTaggedImage {

    public long id;
    public String uniqueId;

    public JKTaggedImageCategory category;
    public JKTaggedImagePerson person;
    public String keywords;

    private String originalImageUrl;
    private String thumbnailImageUrl;

    public ImageSize imageSize;
    public JKOrientation imageOrientation;

    public JSONObject originalImageJson;
    public JSONObject thumbnailImageJson;

    /**
     * Both image objects are parsed in one try block and a JSONException is dropped. If the
     * original image lacks "orientation", its URL and JSON are already set, but orientation, size
     * and every thumbnail field stay null.
     */
    public JKTaggedImage(long id, String uniqueId, JKTaggedImageCategory category, JKTaggedImagePerson person, String keywords, JSONObject original_image, JSONObject thumbnail_image){
        this.id = id;
        this.uniqueId = uniqueId;
        this.keywords = keywords;
        this.category = category;
        this.person = person;
        try {
            parseOriginalImageJson(original_image);
            parseThumbnailImageJson(thumbnail_image);
        }
        catch (JSONException e){}
    }

    /**
     * Every key is required and read with get methods, so a missing or mistyped key throws
     * JSONException. toJsonObject writes the same keys, so its output can be read back here.
     */
    public static JKTaggedImage from(JSONObject jsonObject) throws JSONException {
        JKTaggedImage taggedImage = new JKTaggedImage(
                jsonObject.getLong("id"),
                jsonObject.getString("uniqueId"),
                JKTaggedImageCategory.from(jsonObject.getJSONObject("category")),
                JKTaggedImagePerson.from(jsonObject.getJSONObject("person")),
                jsonObject.getString("keywords"),
                jsonObject.getJSONObject("originalImage"),
                jsonObject.getJSONObject("thumbnailImage")
        );
        return taggedImage;
    }

    public static void log(String message){
        StickerUtils.log("TaggedImage", message);
    }

    private void parseOriginalImageJson(JSONObject original_image)throws JSONException{
        // The relative "url" is appended to JKFbbApi.BASE_URL. The whole object is kept because
        // getFileSizeInBytes and toJsonObject read it later.
        originalImageUrl = JKFbbApi.BASE_URL + original_image.getString("url");
        originalImageJson = original_image;
        imageOrientation = JKOrientation.from(original_image.getString("orientation"));
        imageSize = ImageSize.fromJson(original_image);
    }

    private void parseThumbnailImageJson(JSONObject thumbnail_image)throws JSONException{
        thumbnailImageUrl = JKFbbApi.BASE_URL + thumbnail_image.getString("url");
        thumbnailImageJson = thumbnail_image;
    }

    /**
     * Stores a downloaded original as the working copy that isDownloaded, getOriginalImageSync and
     * saveToDiskAsPublic look for. The folder is created first because FileOutputStream fails when
     * the parent directory is missing. The bytes are PNG even though the file name ends in ".jpg",
     * and any I/O error is swallowed, so the caller can't tell whether the file was written.
     */
    public void createFilesAndFolders(Bitmap bitmap){
        try{
            getWorkingFolder().mkdirs();

            FileOutputStream fos = new FileOutputStream(getOriginalImageFile().getAbsolutePath());
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            finally {
                fos.close();
            }
        }
        catch (FileNotFoundException e){

        }
        catch (IOException e){

        }
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits the way Long.hashCode does; for example, id 0x100000002
        // gives 1 ^ 2 = 3. Images that are equal by id therefore hash alike.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        // Another JKTaggedImage matches on id alone and a String matches when it equals uniqueId.
        // Anything else falls back to identity.
        if(o instanceof JKTaggedImage){
            JKTaggedImage taggedImage = (JKTaggedImage) o;
            return taggedImage.getId() == this.id;
        }
        else if(o instanceof String){
            return this.uniqueId.equals((String) o);
        }
        return super.equals(o);
    }

    /**
     * Prefers the working copy. Otherwise it returns the public file's path whether or not that
     * file exists, so callers still need to check exists().
     */
    public File getAvailableFullSizeImageFile(){
        File originalFile = getOriginalImageFile();
        if(originalFile.exists()){
            return originalFile;
        }
        File savedToDiskFile = getSavedPublicImageFile();
        return savedToDiskFile;
    }

    public JKTaggedImageCategory getCategory() {
        return category;
    }

    /**
     * Returns 0 when the original JSON is absent, has no "size", holds null there or can't be read
     * as a long.
     */
    public long getFileSizeInBytes(){
        long fileSize = 0;
        if(originalImageJson != null &&
                originalImageJson.has("size") &&
                !originalImageJson.isNull("size")){
            try{
                fileSize = originalImageJson.getLong("size");
            }
            catch (JSONException e){

            }
        }
        return fileSize;
    }

    public long getId(){
        return id;
    }

    public JKOrientation getImageOrientation() {
        return imageOrientation;
    }

    public ImageSize getImageSize() {
        return imageSize;
    }

    public String getKeywords() {
        return keywords;
    }

    /**
     * Runs getOriginalImageSync on AsyncTask.THREAD_POOL_EXECUTOR. A cancelled task reports
     * nothing, and a null bitmap goes to onFileIconLoadingError.
     */
    public void getOriginalImageAsync(final Context context, final FileIconLoader.FileIconListener listener){
        PreferredExecutorTask<String, String, Bitmap> preferredExecutorTask = new PreferredExecutorTask<String, String, Bitmap>()
        {
            @Override
            public Executor getPreferredExecutor()
            {
                return AsyncTask.THREAD_POOL_EXECUTOR;
            }

            @Override
            public Bitmap doInBackground(String... params)
            {
                //call the actual operation
                Bitmap bitmap = getOriginalImageSync(context);
                return bitmap;
            }

            @Override
            public void cancelAsyncTask(boolean b)
            {
                cancel(true);
            }

            @Override
            public void onPostExecute(Bitmap iconBitmap)
            {
                //do UI updates here
                if (isCancelled() == false)
                {
                    if(iconBitmap != null){
                        listener.onFileIconLoadingComplete(iconBitmap);
                    }
                    else{
                        listener.onFileIconLoadingError();
                    }
                }
            }
        };
        preferredExecutorTask.executeOnPreferredExecutor();
    }

    public File getOriginalImageFile(){
        // The name is uniqueId plus ".jpg", passed through toSafeFilename, inside the shared
        // tagged images folder.
        File file = new File(getWorkingFolder(), FileIconLoader.toSafeFilename(getUniqueId() + ".jpg"));
        return file;
    }

    public JSONObject getOriginalImageJsonObject() {
        return originalImageJson;
    }

    /**
     * A blocking lookup in a fixed order: the public copy, then the working copy, then a download
     * of the original URL. A downloaded bitmap is written to the working copy before it is
     * returned, so the next call loads it from disk. A download IOException yields null, and local
     * files are decoded in ORIGINAL size mode.
     */
    public Bitmap getOriginalImageSync(Context context){
        File imageFile = null;

        if(getSavedPublicImageFile().exists()){
            log("Getting getThumbnailSync for " + getSavedPublicImageFile().getAbsolutePath());

            imageFile = getSavedPublicImageFile();
        }
        else if(getOriginalImageFile().exists()){
            log("Getting getOriginalImageSync for " + getOriginalImageFile().getAbsolutePath());

            imageFile = getOriginalImageFile();
        }
        else{
            try {
                Bitmap bitmapDownloaded = null;
                bitmapDownloaded = BitmapDownloader.downloadBitmap(getOriginalImageUrl());
                if(bitmapDownloaded != null){
                    this.createFilesAndFolders(bitmapDownloaded);
                    return bitmapDownloaded;
                }
                return bitmapDownloaded;
            }
            catch (IOException e){
                return null;
            }
        }
        Bitmap bitmap = null;
        bitmap = FileIconLoader.loadBitmap(context, imageFile, true, FileIconLoader.MediaSizeMode.ORIGINAL);
        return bitmap;
    }

    public String getOriginalImageUrl() {
        return originalImageUrl;
    }

    public JKTaggedImagePerson getPerson() {
        return person;
    }

    public File getSavedPublicImageFile(){
        // Named by the hex form of id; for example, id 255 gives
        // "ff-Troll_Meme_Images_android.jpg". This name also forms the JSON cache key.
        File file = new File(
                AppStorage.getPublicImagesFolder(),
                Long.toHexString(id) + "-Troll_Meme_Images_android.jpg"
        );
        return file;
    }

    /**
     * Same task wrapper as getOriginalImageAsync, but around getThumbnailSync.
     */
    public void getThumbnailAsync(final Context context, final FileIconLoader.FileIconListener listener){
        PreferredExecutorTask<String, String, Bitmap> preferredExecutorTask = new PreferredExecutorTask<String, String, Bitmap>()
        {
            @Override
            public Executor getPreferredExecutor()
            {
                return AsyncTask.THREAD_POOL_EXECUTOR;
            }

            @Override
            public Bitmap doInBackground(String... params)
            {
                //call the actual operation
                Bitmap bitmap = getThumbnailSync(context);
                return bitmap;
            }

            @Override
            public void cancelAsyncTask(boolean b)
            {
                cancel(true);
            }

            @Override
            public void onPostExecute(Bitmap iconBitmap)
            {
                //do UI updates here
                if (isCancelled() == false)
                {
                    if(iconBitmap != null){
                        listener.onFileIconLoadingComplete(iconBitmap);
                    }
                    else{
                        listener.onFileIconLoadingError();
                    }
                }
            }
        };
        preferredExecutorTask.executeOnPreferredExecutor();
    }

    public JSONObject getThumbnailImageJsonObject() {
        return thumbnailImageJson;
    }

    /**
     * Checks files in the same order as getOriginalImageSync but decodes in THUMBNAIL mode. When
     * neither file exists it downloads the thumbnail URL without storing it, so each such call
     * goes back to the network.
     */
    public Bitmap getThumbnailSync(Context context){
        File imageFile = null;
        if(getSavedPublicImageFile().exists()){
            log("Getting getThumbnailSync for " + getSavedPublicImageFile().getAbsolutePath());
            imageFile = getSavedPublicImageFile();
        }
        else if(getOriginalImageFile().exists()){
            log("Getting getThumbnailSync for " + getOriginalImageFile().getAbsolutePath());
            imageFile = getOriginalImageFile();
        }
        else{
            try {
                Bitmap bitmap = BitmapDownloader.downloadBitmap(getThumbnailUrl());
                return bitmap;
            }
            catch (IOException e){
                return null;
            }
        }
        Bitmap bitmap = null;
        bitmap = FileIconLoader.loadBitmap(context, imageFile, true, FileIconLoader.MediaSizeMode.THUMBNAIL);
        return bitmap;
    }

    public String getThumbnailUrl() {
        return thumbnailImageUrl;
    }

    public String getUniqueId(){
        return uniqueId;
    }

    public File getWorkingFolder(){
        return AppStorage.getTaggedImagesFolder();
    }

    public boolean isDownloaded(){
        return getOriginalImageFile().exists();
    }

    public boolean isJsonSavedInCache(final Context context){
        File thumbnailFile = getSavedPublicImageFile();
        // Uses the key that saveJsonToCache writes, e.g. "TI_ff-Troll_Meme_Images_android.jpg" for
        // id 255. An empty or missing string counts as not saved.
        String cacheKey = "TI_" + thumbnailFile.getName();
        String cachedJsonString = StickerUtils.getCachedString(
                context,
                cacheKey,
                null
        );
        return TextUtils.isEmpty(cachedJsonString) == false;
    }

    public boolean isSavedToDiskAsPublic(){
        return getSavedPublicImageFile().exists();
    }

    /**
     * Deletes only the public copy. The working copy and the cached JSON under the "TI_" key
     * remain.
     */
    public void removeFromDiskAsPublic(){
        File thumbnailFile = getSavedPublicImageFile();
        if(thumbnailFile.exists()){
            thumbnailFile.delete();
        }
    }

    /**
     * A JSONException from toJsonObject is dropped, which leaves the cache unchanged.
     */
    public void saveJsonToCache(final Context context){
        File thumbnailFile = getSavedPublicImageFile();
        try {
            JSONObject thisJsonObject = this.toJsonObject();
            String cacheKey = "TI_" + thumbnailFile.getName();
            StickerUtils.putCachedJson(
                    context,
                    cacheKey,
                    thisJsonObject
            );
        }
        catch (JSONException e){

        }
    }

    /**
     * An existing public file is returned as is, without rewriting it, recaching the JSON or
     * touching EXIF. Otherwise the working copy must already exist; without it the thrown
     * exception is logged and null is returned. Any other failure before the EXIF step, including
     * a null bitmap, ends the same way.
     */
    public File saveToDiskAsPublic(Context context){
        File thumbnailFile = getSavedPublicImageFile();
        if(thumbnailFile.exists()){
            return thumbnailFile;
        }
        else{
            try {
                if(!getOriginalImageFile().exists()){
                    throw new Exception("Failed to download Original Image");
                }
                // The public file doesn't exist yet at this point, so this decodes the working
                // copy checked above.
                Bitmap originalImage = getOriginalImageSync(context);

                AppStorage.getPublicImagesFolder().mkdirs();
                FileOutputStream fos = new FileOutputStream(thumbnailFile.getAbsolutePath());
                try {
                    originalImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                }
                finally {
                    fos.close();
                }

                saveJsonToCache(context);

                // EXIF is edited only after the JPEG is closed, because ExifInterface works on an
                // existing file. A failure here is only logged and the saved file is still
                // returned.
                try{
                    Date date = new Date();
                    // Colon-separated date and space-separated time is the layout EXIF date-time
                    // tags expect.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
                    ExifInterface exif = new ExifInterface(thumbnailFile.getAbsolutePath());
                    exif.setAttribute(ExifInterface.TAG_MAKE, context.getString(R.string.dict_provider_name) + " For Android ( 2.4) ");
                    exif.setAttribute(ExifInterface.TAG_DATETIME, dateFormat.format(date));
                    exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, dateFormat.format(date));
                    exif.setAttribute(ExifInterface.TAG_DATETIME_DIGITIZED, dateFormat.format(date));
                    exif.setAttribute(ExifInterface.TAG_IMAGE_UNIQUE_ID, "mtmi_" + this.uniqueId);
                    exif.setAttribute(ExifInterface.TAG_IMAGE_LENGTH, "" + originalImage.getHeight());
                    exif.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, "" + originalImage.getWidth());
                    // The orientation tag is written only for portrait images; other orientations
                    // leave it untouched.
                    if(getImageOrientation() == JKOrientation.PORTRAIT){
                        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_NORMAL);
                    }
                    exif.saveAttributes();
                }
                catch (Exception e){
                    log("Error saving exif attributes " + e);
                }

                return thumbnailFile;
            }
            catch (Exception e){
                log("Error in saveToDiskAsPublic : " + e);
                return null;
            }
        }
    }

    /**
     * category and person must be non-null. The image objects are stored as parsed, and
     * JSONObject.put drops a key whose value is null.
     */
    public JSONObject toJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("uniqueId", uniqueId);
        jsonObject.put("category", category.toJsonObject());
        jsonObject.put("person", person.toJsonObject());
        jsonObject.put("keywords", keywords);
        jsonObject.put("originalImage", originalImageJson);
        jsonObject.put("thumbnailImage", thumbnailImageJson);
        return jsonObject;
    }

    @Override
    public String toString() {
        // Produces e.g. "42 ,, abc" for id 42 and uniqueId "abc".
        return id + " ,, " + uniqueId;
    }
}

/*
 * Shows the personal sticker pack with id "1000" in a StickerEditorFragment, opens
 * JKEditorActivity to create new stickers, and asks WhatsApp to enable the pack. Editor results
 * (request 1001) re-read the pack, resend it if WhatsApp already has it, and refresh the fragment.
 * WhatsApp results (request 200) switch the add button between its added and not-added drawables.
 * ContentsEditTask deletes an entry's lines from the pack's contents.json on a background thread,
 * then on success refreshes the fragment and re-offers the pack to WhatsApp. The banner ad network
 * is chosen from shared preferences.
 */
package joker.jokerkeyboard.ui.sticker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import ads.AdConstants;

import com.velbevik.image_editor.StickerEditorFragment;
import com.velbevik.image_editor.activities.JKEditorActivity;
import com.velbevik.image_editor.editor.EditorLayoutPreset;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.AdManager;
import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.ui.BaseActivity;
import krk.joker.jokerkeyboard.whatsstk.StickerContentProvider;
import krk.joker.jokerkeyboard.whatsstk.StickerPack;
import krk.joker.jokerkeyboard.whatsstk.WhatsAppUtils;
import stickerpack.StickerPackUtils;

public class JKGalleryStickerActivity extends BaseActivity {

    public static JKGalleryStickerActivity instance;
    /**
     * Created in onCreate and refreshed after an editor result and after a successful
     * contents.json rewrite.
     */
    public StickerEditorFragment galleryFragment;

    public ImageView createButton;
    public ImageView addToWhatsButton;

    public SharedPreferences prefs;
    /**
     * A single editor, reused by loadBannerAds to flip the alternating ad flag.
     */
    public SharedPreferences.Editor prefsEditor;
    public AdManager adManager;

    //WhatsApp sticker pack request
    public static final String EXTRA_PACK_AUTHORITY = "sticker_pack_authority";
    public static final String EXTRA_PACK_ID = "sticker_pack_id";
    public static final String EXTRA_PACK_NAME = "sticker_pack_name";
    /**
     * Request code for the WhatsApp enable intent; editor launches use 1001 instead.
     */
    public static final int WHATSAPP_REQUEST_CODE = 200;

    //Progress Dialog
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from locking to portrait is swallowed so that creation continues.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception unused) {
        }
        setContentView(R.layout.jk_activity_gallery_sticker);
        // Static handle to the latest created instance; cleared in onDestroy when it still points
        // to this activity.
        instance = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = prefs.edit();
        // Called before the fragment is built and before the WhatsApp check below, both of which
        // use pack id "1000".
        StickerPackUtils.createPersonalPack();
        adManager = new AdManager(getApplicationContext());

        findViewById(R.id.iv_back_cust_stk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final JKGalleryStickerActivity s = JKGalleryStickerActivity.this;
                s.onBackPressed();
            }
        });

        //Create Button
        createButton = (ImageView) findViewById(R.id.iv_create_stk);
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StickerPackUtils.getStickerCount() == 31) {
                    Toast.makeText(getApplicationContext(), "Max 30 stickers are allowed per pack. Please delete some stickers to create new sticker.", Toast.LENGTH_LONG).show();
                } else {
                    // Opens the editor with the square basic preset; its result returns to
                    // onActivityResult under request code 1001.
                    startEditor(JKGalleryStickerActivity.this, EditorLayoutPreset.BASIC_IMAGE_SQUARE);
                }
            }
        });

        //Open Fragment
        galleryFragment = new StickerEditorFragment(this, "1000");
        // Replacing rather than adding keeps a single fragment in R.id.flCustom.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flCustom, galleryFragment);
        transaction.commit();

        addToWhatsButton = (ImageView) findViewById(R.id.iv_add_whats);
        // The starting drawable reflects whether WhatsApp already has pack "1000";
        // onActivityResult and addPackToWhatsApp change it later.
        if (WhatsAppUtils.isPackAdded(this, "1000")) {
            addToWhatsButton.setBackground(getResources().getDrawable(R.drawable.stk_cust_added_xml));
        } else {
            addToWhatsButton.setBackground(getResources().getDrawable(R.drawable.stk_cust_add_whats_xml));
        }
        addToWhatsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens if the pack folder is absent, and a failure while reading the
                // pack is only logged.
                File pack_loc = new File(AppPaths.getPackPath());
                if (pack_loc.exists()) {
                    try {
                        // Uses the provider's static instance; any exception, including one from a
                        // null instance, is logged and no intent is sent.
                        StickerPack st = StickerContentProvider.instance.initFromPath(pack_loc.getPath());
                        openWhatsAppAdd(JKGalleryStickerActivity.this, "" + st.getIdentifier(), st.getName());
                    } catch (Exception e) {
                        Log.v("error", String.valueOf(e.getMessage()));
                    }
                }
            }
        });

        //Load Banner Ad
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.ad_container);
        loadBannerAds(adContainer);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the editor returns OK, the pack is re-read and, only when WhatsApp already has it,
        // sent again.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    StickerPack st = StickerContentProvider.instance.initFromPath(AppPaths.getPackPath());
                    // If initFromPath throws, both the resend and the fragment refresh are
                    // skipped.
                    if (WhatsAppUtils.isPackAdded(this, "1000"))
                        addPackToWhatsApp("" + st.getIdentifier(), st.getName());
                    //Refresh Fragment
                    galleryFragment.refresh();
                } catch (Exception ignored) {
                }
            }
        } else if (requestCode == WHATSAPP_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                addToWhatsButton.setBackground(getResources().getDrawable(R.drawable.stk_cust_added_xml));
                Toast.makeText(JKGalleryStickerActivity.this, "Added Successfully..!", Toast.LENGTH_SHORT).show();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                addToWhatsButton.setBackground(getResources().getDrawable(R.drawable.stk_cust_add_whats_xml));
                if (data != null) {
                    final String validationError = data.getStringExtra("validation_error");
                    if (validationError != null) {
                        Toast.makeText(getApplicationContext(), "Error " + validationError, Toast.LENGTH_SHORT).show();
                        Log.e("AddStickerPackActivity", "Validation failed:" + validationError);
                    }
                }
            }
        }
    }

    /**
     * Launches the editor through createEditorIntent with request code 1001, which
     * onActivityResult matches.
     */
    private void startEditorActivity(EditorLayoutPreset layoutPreset) {
        Intent imageEditor = createEditorIntent(this, layoutPreset);
        startActivityForResult(imageEditor, 1001);
    }

    /**
     * Static entry point that forwards to the given activity's private launcher.
     */
    public static void startEditor(JKGalleryStickerActivity activity, EditorLayoutPreset preset) {
        activity.startEditorActivity(preset);
    }

    public Intent createEditorIntent(Context context, EditorLayoutPreset layoutType) {
        Intent intent = new Intent(context, JKEditorActivity.class);
        // The preset is passed as its enum name, keyed by the EditorLayoutPreset class name.
        intent.putExtra(EditorLayoutPreset.class.getName(), layoutType.name());
        return intent;
    }

    private void addPackToWhatsApp(String identifier, String stickerPackName) {
        final Intent intent = createWhatsAppIntent(identifier, stickerPackName);
        // Limited to the com.whatsapp package; if no activity there accepts the intent, the
        // exception is caught, the button shows not-added and a toast reports the error.
        intent.setPackage("com.whatsapp");
        try {
            startActivityForResult(intent, WHATSAPP_REQUEST_CODE);
        } catch (Exception e) {
            addToWhatsButton.setBackground(getResources().getDrawable(R.drawable.stk_cust_add_whats_xml));
            Toast.makeText(JKGalleryStickerActivity.this, "Error in Sticker Adding", Toast.LENGTH_SHORT).show();
        }
    }

    @NonNull
    private Intent createWhatsAppIntent(String identifier, String stickerPackName) {
        final Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra(EXTRA_PACK_ID, identifier);
        // The fixed content provider authority is sent to WhatsApp together with the pack id and
        // name.
        intent.putExtra(EXTRA_PACK_AUTHORITY, "krk.joker.jokerkeyboard.stickercontentprovider");
        intent.putExtra(EXTRA_PACK_NAME, stickerPackName);
        return intent;
    }

    /**
     * Static wrapper that the click listener and ContentsEditTask use to reach the private
     * addPackToWhatsApp.
     */
    public static void openWhatsAppAdd(JKGalleryStickerActivity activity, String identifier, String stickerPackName) {
        activity.addPackToWhatsApp(identifier, stickerPackName);
    }

    //Add Ads
    private void loadBannerAds(RelativeLayout relativeLayout) {
        // DownloadStiDataBanner selects admob, adx, or ad-adx, which switches between the two on
        // each call. Any other value, including the default "none", hides the container.
        if (prefs.getString("DownloadStiDataBanner", "none").equals("admob")) {
            adManager.loadAdmobBanner(getApplicationContext(), relativeLayout, AdConstants.BANNER_ID, false);
        } else if (prefs.getString("DownloadStiDataBanner", "none").equals("adx")) {
            adManager.loadAdxBanner(getApplicationContext(), relativeLayout, AdConstants.BANNER_ID, false);            
        } else if (prefs.getString("DownloadStiDataBanner", "none").equals("ad-adx")) {
            // Example: the flag defaults to true, so the first call loads AdMob and stores false,
            // and the next call loads Adx and stores true.
            if (prefs.getBoolean("DownloadStiDataBannerAds", true)) {
                prefsEditor.putBoolean("DownloadStiDataBannerAds", false);
                adManager.loadAdmobBanner(getApplicationContext(), relativeLayout, AdConstants.BANNER_ID, false);
            } else {
                prefsEditor.putBoolean("DownloadStiDataBannerAds", true);
                adManager.loadAdxBanner(getApplicationContext(), relativeLayout, AdConstants.BANNER_ID, false);
            }
            // The flag is persisted so that the switching carries over to the next time this
            // screen opens.
            prefsEditor.commit();
            prefsEditor.apply();
        } else {
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
            relativeLayout.removeAllViews();
            relativeLayout.setVisibility(View.GONE);
        }
    }

    //Edits contents.json off the main thread
    public void runContentsEdit(String identifier, String start, int mode) {
        // On Honeycomb and later the task runs on the thread pool executor instead of queueing on
        // the serial default; older versions use plain execute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new ContentsEditTask(identifier, start, mode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            new ContentsEditTask(identifier, start, mode).execute(new Void[0]);
        }
    }

    //Removes an entry from the pack's contents.json
    public class ContentsEditTask extends AsyncTask<Void, String, Void> {
        /**
         * identifier finds the entry's marker line, start finds the line where deletion is
         * anchored, and mode 0 also trims a trailing comma two lines above that anchor.
         */
        public String identifier;
        public String start;
        public int mode;
        /**
         * Set in doInBackground when any Exception is caught, and read in onPostExecute on the UI
         * thread.
         */
        private boolean failed;

        public ContentsEditTask(String identifier, String start, int mode) {
            this.identifier = identifier;
            this.start = start;
            this.mode = mode;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled; both branches of onPostExecute dismiss it.
            showProgress("Please Wait", "Loading...");
        }

        //Rewrites contents.json without the entry's lines
        public Void doInBackground(Void... params) {
            // Reads the whole file into memory, edits it as a list of lines, then writes it all
            // back.
            ArrayList<String> lines = new ArrayList<>();
            File file = new File(AppPaths.getPackPath(), "contents.json");
            BufferedWriter bufferedWriter = null;
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(file));
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    lines.add(line);
                }
                bufferedReader.close();
                // markerIndex keeps the latest line containing identifier, and endIndex becomes
                // the first later line containing start. Because 0 means not found, a marker on
                // the very first line never starts the search.
                int markerIndex = 0;
                int endIndex = -1;
                int index = 0;
                while (index < lines.size()) {
                    if (lines.get(index).toString().contains(identifier)) {
                        markerIndex = index;
                    }
                    if (markerIndex != 0 && index > markerIndex && lines.get(index).toString().contains(start)) {
                        endIndex = index;
                        break;
                    }
                    index++;
                }
                // If identifier never matched, markerIndex stays 0 and endIndex becomes 0. The
                // negative indexes below then throw, so the task ends as failed.
                if (endIndex < 0) {
                    // No following line found: fall back to the marker line
                    endIndex = markerIndex;
                }
                if (mode == 0) {
                    String entryLine = lines.get(endIndex - 2).toString();
                    // When the line has no comma, lastIndexOf gives -1 and substring throws, which
                    // fails the task.
                    String trimmedLine = entryLine.substring(0, entryLine.lastIndexOf(','));
                    lines.remove(endIndex - 2);
                    lines.add(endIndex - 2, trimmedLine);
                }
                lines.remove(endIndex - 1);
                lines.remove(endIndex - 1);
                lines.remove(endIndex - 1);
                // FileWriter truncates the file first, and every line is written back with CRLF
                // endings whatever the original endings were.
                bufferedWriter = new BufferedWriter(new FileWriter(file));
                for (int i = 0; i < lines.size(); i++) {
                    bufferedWriter.write(lines.get(i) + "\r\n");
                }
            } catch (Exception unused) {
                // Streams are closed below and the pack is not refreshed
                failed = true;
            } catch (Throwable th) {
                try {
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                    if (bufferedWriter != null) {
                        bufferedWriter.close();
                    }
                } catch (IOException ignored) {
                }
                // Errors that are not Exceptions close both streams and are rethrown.
                throw th;
            }
            // Reached after success or a caught Exception. Closing the writer flushes its buffer,
            // so the file is complete only after this block.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (bufferedWriter != null) {
                    bufferedWriter.close();
                }
            } catch (IOException ignored) {
            }
            // Called only when the rewrite succeeded.
            if (!failed) {
                StickerPackUtils.notifyPackChanged(identifier);
            }
            return null;
        }

        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // On failure only the dialog is hidden, and the fragment keeps its current contents.
            if (failed) {
                hideProgress();
                Toast.makeText(JKGalleryStickerActivity.this, "Error in Sticker Deleting", Toast.LENGTH_SHORT).show();
                return;
            }
            //Refresh Fragment
            galleryFragment.refresh();
            // If WhatsApp already has pack "1000", the rewritten pack is sent again; errors are
            // logged, and finally always hides the dialog.
            try {
                StickerPack st = StickerContentProvider.instance.initFromPath(AppPaths.getPackPath());
                if (WhatsAppUtils.isPackAdded(JKGalleryStickerActivity.this, "1000")) {
                    openWhatsAppAdd(JKGalleryStickerActivity.this, "" + st.getIdentifier(), st.getName());
                }
            } catch (Exception e) {
                Log.v("Exception :", String.valueOf(e.getMessage()));
            } finally {
                hideProgress();
            }
        }
    }

    //Overridden Method
    public void onBackPressed() {
        // Back finishes the activity without calling super.
        finish();
    }

    @Override
    public void onDestroy() {
        // A newer instance may already have replaced the static field, so this activity clears it
        // only if it still holds itself.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    //ShowProgress
    public void showProgress(String title, String message) {
        // Dismissing any earlier dialog first means at most one dialog is referenced at a time.
        hideProgress();
        progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    //HideProgress
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showProgress starts fresh.
        progressDialog = null;
    }
}

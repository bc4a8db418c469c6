/*
 * Loads the background catalogue from a remote service, groups its entries by category, and shows
 * one row per category in a vertical list. It also lets the user pick a custom background from the
 * camera or the gallery. loadBackgrounds posts the request, and BackgroundsLoadTask parses the
 * reply off the main thread into categoryList, which the static backgroundAdapter shows, adding ad
 * rows when they are enabled. A picked GIF is stored in preferences and shown at once, while any
 * other image is sent to a crop screen. The camera and gallery buttons are static views on
 * DiyBaseFragment, and each new view of this fragment replaces their click handlers.
 */
package krk.joker.jokerkeyboard.diy.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.isseiaoki.simplecropview.CropActivity;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import com.jkpermission.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.AppPreferences;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.diy.background.BackgroundAdapter;
import krk.joker.jokerkeyboard.diy.background.BackgroundCategory;
import krk.joker.jokerkeyboard.diy.models.JKBackgroundThemeModel;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgTitle;
import krk.joker.jokerkeyboard.wallpapers.WallpaperSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundsFragment extends Fragment
{

    /**
     * Static, and replaced whenever a view is created. onActivityResult and the load task redraw
     * it after the data changes.
     */
    public static BackgroundAdapter backgroundAdapter;
    public Activity activity =JKDiyActivity.instance;
    public View rootView;
    public RecyclerView recyclerView;
    public ProgressBar progress;
    public SharedPreferences preferences;
    /**
     * Both hold the fields of the last entry read during parsing. The category image path is
     * derived from thumbUrl.
     */
    public String thumbUrl,bgUrl;
    public boolean firstLoad = true;
    /**
     * categories holds the distinct category names in the order they first appear in the reply.
     * categoryList holds the rows built from them, which the adapter displays.
     */
    public List<String> categories = new ArrayList<>();
    public ArrayList<BackgroundCategory> categoryList = new ArrayList<>();
    public RelativeLayout noInternetLayout, refreshLayout;
    /**
     * Created in onCreateView and reused when a picked image comes back, so a view must have been
     * created before onActivityResult runs.
     */
    public SharedPreferences.Editor editor;


    public BackgroundsFragment()
    {
    }

    @SuppressLint("ValidFragment")
    public BackgroundsFragment(Activity activity)
    {
        this.activity = activity;
    }

    public ArrayList<JKCustomBgTitle> menuTitles;
    public AppPreferences adManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Makes sure the DIYBackground folder exists under the app's base path before any result
        // is handled.
        File file = new File(AppPaths.getBasePath()+"DIYBackground/");
        if(!file.exists())
        {
            file = new File(AppPaths.getBasePath()+"DIYBackground/");
            file.mkdir();
        }
        // Handles only request code 100 with RESULT_OK and non-null data. Only the first
        // picked image is used.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null)
        {
            Image images = (Image) data.getParcelableArrayListExtra("ImagePickerImages").get(0);
            // A GIF is recognised only by its .gif suffix. It skips cropping and becomes the
            // background directly, while any other file goes to CropActivity with its path passed
            // as image_uri.
            if (images.getPath().endsWith(".gif"))
            {
                DiyConstants.gifSelected = true;
                AppPaths.gifBackground = true;
                // Marks the GIF as the selection in place of a static background, and records its
                // path both as the temporary background and as the big preview. commit writes
                // these synchronously, before the previous background is removed.
                editor.putBoolean("gif_select", true);
                editor.putBoolean("bg_select", false);
                editor.putString("gif_name_tmp", "");
                editor.putString("from_bg", "sdcard");

                editor.putString("bg_bitmap_tmp",images.getPath());
                JKDiyActivity.instance.loadBackgroundGif(images.getPath());
                editor.putString("keyboard_gif_bigPreview", images.getPath());
                editor.putString("bg_name_tmp", "");
                editor.commit();
                JKDiyActivity.removeLastBackground();
                try
                {
                    // Both lists are redrawn after the preferences change. Either adapter may
                    // still be null.
                    if(backgroundAdapter!=null)
                        backgroundAdapter.notifyDataSetChanged();
                    if(FallingsFragment.adapter!=null)
                        FallingsFragment.adapter.notifyDataSetChanged();
                }
                catch (Exception e)
                {
                }
            }
            else
            {
                Intent intent = new Intent(activity, CropActivity.class);
                intent.putExtra("image_uri", images.getPath());
                activity.startActivity(intent);
            }
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.jk_fragment_diy_background, container, false);
        if(activity==null)
            activity = getActivity();
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // The editor and the ad settings object are created here, so the picker result and the
        // load task both rely on this method having run.
        editor = preferences.edit();
        adManager = new AppPreferences(activity);
        recyclerView = (RecyclerView)rootView.findViewById(R.id.rv_bgs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        noInternetLayout = (RelativeLayout) rootView.findViewById(R.id.NoInternetlayout);
        refreshLayout = (RelativeLayout) rootView.findViewById(R.id.refresh_layout_click);
        progress =  (ProgressBar)rootView.findViewById(R.id.center_progressbar);
        // A new adapter over the same categoryList is made for every view and stored in the static
        // field.
        if(isAdded() && activity != null) {
            try {
                backgroundAdapter = new BackgroundAdapter(activity, categoryList);
                recyclerView.setAdapter(backgroundAdapter);
            } catch (Exception e) {
            }
        }
        // firstLoad stays true until a response with at least one entry arrives, so later views
        // retry the request.
        if(firstLoad)
        {
            if(NetworkUtils.isNetworkAvailable(getActivity()))
            {
                loadBackgrounds();
            }
            else
            {
                showNoInternet();
            }

        }

        // A retry always fetches when the device is online, even after a successful first load.
        refreshLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(NetworkUtils.isNetworkAvailable(getActivity()))
                {
                    loadBackgrounds();
                }
                else
                {
                    showNoInternet();
                }

            }
        });

        // These views are static on DiyBaseFragment, so the listeners set here overwrite any
        // earlier ones.
        DiyBaseFragment.cameraImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Both buttons open the picker in single-pick mode with request code 100, the only
                // code onActivityResult handles. If the permission is denied, nothing happens.
                PermissionHelper.requestPermission(2, getContext(), new PermissionHelper.PermissionCallback()
                {
                    @Override
                    public void onGranted()
                    {
                        ImagePicker.with(BackgroundsFragment.this)
                                .setShowCamera(false)
                                .setCameraOnly(true)
                                .setFolderTitle("Album").setMultipleMode(false).setMaxSize(10).setFolderMode(true).setRequestCode(100).setKeepScreenOn(true).start();
                    }

                    @Override
                    public void onDenied(boolean neverAskAgain)
                    {
                    }
                }, new String[]{"android.permission.CAMERA"});
            }
        });
        DiyBaseFragment.galleryImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                PermissionHelper.requestPermission(0, getContext(), new PermissionHelper.PermissionCallback()
                {
                    @Override
                    public void onGranted()
                    {
                        // Unlike the camera button, this picker browses folders, also offers a
                        // camera entry, and always shows its done button.
                        ImagePicker.with(BackgroundsFragment.this)
                                .setShowCamera(true)
                                .setCameraOnly(false)
                                .setFolderTitle("Album").setMultipleMode(false).setMaxSize(10).setFolderMode(true).setRequestCode(100).setKeepScreenOn(true).setAlwaysShowDoneButton(true).start();
                    }

                    @Override
                    public void onDenied(boolean neverAskAgain)
                    {
                    }
                }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            }
        });
        return rootView;
    }

    @SuppressLint("WrongConstant")
    public String loadBackgrounds()
    {
        // Hides the no-internet layout, shows the spinner, and posts a form to the GetData service
        // under the base URL. The form's value field is the backgrounds file name up to its last
        // dot, so the name must contain a dot or substring throws.
        hideNoInternet();
        progress.setVisibility(View.VISIBLE);
        final String baseUrl = preferences.getString(DiyConstants.baseUrlKey, "");
        String url =baseUrl+DiyConstants.diyPath+DiyConstants.backgroundsFile;
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("value", DiyConstants.backgroundsFile.substring(0, DiyConstants.backgroundsFile.lastIndexOf(".")));
        client.post(baseUrl+"GetData."+DiyConstants.serviceExtension, params, new AsyncHttpResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // new String(responseBody) decodes with the platform default charset.
                new BackgroundsLoadTask(new String(responseBody),baseUrl).execute();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Any failure, including a non-2xx status, hides the spinner and shows the
                // no-internet layout.
                showNoInternet();
            }
        });
        return "";
    }

    @SuppressLint("WrongConstant")
    public void hideNoInternet()
    {
        noInternetLayout.setVisibility(View.GONE);
    }

    @Override
    public void setMenuVisibility(boolean menuVisibility)
    {
        // When the tab becomes visible, it rebuilds the shared menu with five color pages tagged
        // from_bg, plus a BLUR page unless the background is a GIF. It then marks the background
        // tab as shown and displays the tab container and preview panel.
        super.setMenuVisibility(menuVisibility);
        if(menuVisibility)
        {
            try
            {
                if(getActivity()!=null && NetworkUtils.isNetworkAvailable(getActivity()) && categoryList ==null)
                    progress.setVisibility(View.VISIBLE);
            }
            catch (Exception ignore){}
            menuTitles = new ArrayList<>();
            menuTitles.add(new JKCustomBgTitle("TEXT COLOR", "from_bg"));
            menuTitles.add(new JKCustomBgTitle("MENU COLOR", "from_bg"));
            menuTitles.add(new JKCustomBgTitle("BG COLOR", "from_bg"));
            menuTitles.add(new JKCustomBgTitle("HINT COLOR", "from_bg"));
            menuTitles.add(new JKCustomBgTitle("POPUP COLOR", "from_bg"));
            if(!AppPaths.gifBackground)
                menuTitles.add(new JKCustomBgTitle("BLUR", "from_bg"));
            JKDiyActivity.setupBackgroundPages(menuTitles);
            AppPaths.backgroundTabShown = true;
            JKDiyActivity.showTabContainer();
            JKDiyActivity.showPreviewPanel();
            AppPaths.menuTitlesChanged =true;
        }
    }

    @SuppressLint("WrongConstant")
    public void showNoInternet()
    {
        // Hiding the spinner here also ends the visible loading state when a request fails.
        progress.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds categoryList from the JSON on a background thread and redraws the adapter
     * afterwards. onPreExecute empties the lists first, on the main thread, so the adapter holds
     * an empty list until parsing ends.
     */
    public class BackgroundsLoadTask extends AsyncTask<String,Integer,String>
    {
        public String json,baseUrl;
        public String category;
        public BackgroundsLoadTask(String json,String baseUrl)
        {
            this.json=json;
            this.baseUrl=baseUrl;
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPreExecute()
        {
            super.onPreExecute();
            categories = new ArrayList<>();
            categoryList.clear();
        }

        @Override
        @SuppressLint("WrongConstant")
        public String doInBackground(String... voids)
        {
            try
            {
                if(json!=null)
                {
                    // Each element of DIY_background needs cat_name, bg_name, bg_thumb and bg. A
                    // missing key throws and the exception is swallowed, leaving whatever rows
                    // were built so far.
                    JSONArray backgrounds = new JSONObject(json).getJSONArray("DIY_background");

                    // An empty list counts as no data and keeps firstLoad true for the next view.
                    if (backgrounds.length() > 0)
                    {
                        firstLoad = false;
                        JSONObject jObj;
                        for (int i = 0; i < backgrounds.length(); i++)
                        {
                            // The first pass collects the distinct category names in first-seen
                            // order. The second pass then scans every entry once per category, so
                            // the work grows with categories times entries.
                            String catName = backgrounds.getJSONObject(i).getString("cat_name");
                            if (!categories.contains(catName))
                                categories.add(catName);
                        }
                        for(String categoryName:categories)
                        {
                            BackgroundCategory backgroundCategory = new BackgroundCategory();
                            ArrayList<JKBackgroundThemeModel> list = new ArrayList<>();
                            for (int i = 0; i < backgrounds.length(); i++)
                            {
                                jObj = backgrounds.getJSONObject(i);
                                String name=jObj.getString("bg_name");
                                thumbUrl=jObj.getString("bg_thumb");
                                bgUrl = jObj.getString("bg");
                                category = jObj.getString("cat_name");
                                if (categoryName.equals(category))
                                    list.add(new JKBackgroundThemeModel(name,thumbUrl,bgUrl,category,false));
                            }
                            backgroundCategory.name = categoryName;
                            // The row image is the base URL, then the thumbnail path up to and
                            // including its first slash, then the category name and .webp.
                            // thumbUrl is set for every entry scanned, so it comes from the last
                            // element of the reply, not necessarily one in this category. Example:
                            // thumbnail bgs/a.png and category Cars give base + bgs/Cars.webp. A
                            // thumbnail without a slash gives base + Cars.webp.
                            backgroundCategory.imageUrl = baseUrl+thumbUrl.substring(0,thumbUrl.indexOf('/')+1)+categoryName+".webp";
                            backgroundCategory.backgrounds =list;
                            categoryList.add(backgroundCategory);
                        }
                        // insert ad entries at the configured positions
                        if(!preferences.getString("BgNative", "none").equals("none") && categoryList.size() >= 1 && !adManager.isRemoveAdsPurchased()
                                && categoryList.size() >= activity.getResources().getInteger(R.integer.adsstartpossingle))
                        {
                            for (int i = 1; i < categoryList.size(); i++)
                            {
                                if (WallpaperSettings.getInstance(activity).getAdPositions().contains(i))
                                {
                                    BackgroundCategory backgroundCategory = new BackgroundCategory();
                                    backgroundCategory.name = "Ads";
                                    backgroundCategory.imageUrl = "";
                                    backgroundCategory.backgrounds = new ArrayList<>();
                                    categoryList.add(i, backgroundCategory);
                                }
                            }
                        }
                    }
                    else
                        firstLoad = true;
                }
                else
                    firstLoad = true;
            }
            catch (JSONException e)
            {
            }
            return null;
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(String result)
        {
            // Hides the spinner and redraws every row from categoryList, the list the adapter was
            // given in onCreateView.
            progress.setVisibility(View.GONE);
            if(backgroundAdapter!=null)
                JKDiyActivity.instance.runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        backgroundAdapter.notifyDataSetChanged();
                    }
                });
        }
    }

}

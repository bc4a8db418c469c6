/*
 * Lets the user pick a pattern from a full-screen dialog with a category spinner above a grid of
 * pattern items. Selecting a category copies its items into a list that the fragment and the grid
 * adapter share, and then refreshes the grid. When the pattern directory exists but is empty, a
 * download icon replaces the grid. A tap on the icon asks for storage permission, downloads a
 * pattern file with progress shown, and passes it to DeleteFileTask, which processes it off the
 * main thread and then shows the grid. Tapping a downloaded item reports it to the listener and
 * closes the dialog.
 */
package com.velbevik.image_editor.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.velbevik.boilerplate.media.FileIconLoader;
import com.velbevik.boilerplate.utils.AppStorage;
import com.velbevik.image_editor.controllers.PatternCategoryManager;
import com.jkpermission.PermissionHelper;

import androidx.annotation.NonNull;

import base.BaseDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.DiyPrefs;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.stickermodel.JKPatternCategory;
import krk.joker.jokerkeyboard.stickermodel.JKPatternItem;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

public class PatternSelectFragment extends BaseDialogFragment {

    /**
     * The item that is highlighted in the grid; newInstance also takes its category as the first
     * category to select.
     */
    public JKPatternItem initialItem;
    public ArrayList<JKPatternCategory> categories;
    /**
     * The same list instance is held by itemAdapter, so selectCategory changes what the grid shows
     * by mutating it in place rather than by replacing it.
     */
    public ArrayList<JKPatternItem> items;

    /**
     * Compared with equals both for the drop-down highlight and for the spinner's starting
     * position in initViews.
     */
    public JKPatternCategory selectedCategory;

    public ArrayAdapter<JKPatternCategory> categoryAdapter;
    public PatternItemAdapter itemAdapter;
    public PatternSelectListener listener;
    public PatternCategoryManager patternManager;
    /**
     * Set true when a download starts and false again on a download error or when DeleteFileTask
     * finishes.
     */
    public boolean isDownloading = false;

    public  CircleProgressBar downloadProgress;
    public  ImageView downloadIcon;

    public  GridView patternGrid;

    /**
     * Initialize components of Grid view to display patterns
     */
    private void setupGrid(){
        downloadProgress = (CircleProgressBar) rootView.findViewById(R.id.cpb_down);
        downloadIcon = (ImageView) rootView.findViewById(R.id.iv_down_patt);
        patternGrid = (GridView) rootView.findViewById(R.id.gvItems);
        // Must exist before any category selection reaches selectCategory, which clears this list
        // and notifies itemAdapter.
        items = new ArrayList<>();
        itemAdapter = new PatternItemAdapter(getActivity(),initialItem,items);
        patternGrid.setAdapter(itemAdapter);
        //add click listener for selecting a pattern
        patternGrid.setOnItemClickListener(new PatternItemClickListener());
    }

    /**
     * Create instance of this fragment class
     * @param defaultItem initial pattern item that will be displayed in dialog
     * @param listener listener to handle actions
     */
    public static PatternSelectFragment newInstance(JKPatternItem defaultItem, PatternSelectListener listener) {
        PatternSelectFragment fragment = new PatternSelectFragment();
        fragment.listener = listener;
        fragment.initialItem = defaultItem;
        // Kept across configuration changes so the listener survives re-creation.
        fragment.setRetainInstance(true);
        if (defaultItem != null) {
            fragment.selectedCategory = defaultItem.getPatternCategory();
        }
        return fragment;
    }

    public Spinner categorySpinner;

    /**
     * Initialize the spinner that displays pattern category
     */
    public void setupCategorySpinner(){
        categorySpinner = (Spinner) rootView.findViewById(R.id.spSelectedPatternCategory);
        // Reads patternManager, so initControllers has to run first; initViews calls it before
        // this method.
        categories = this.patternManager.getCategories();
        // The layout resource passed as 0 is never used, because both getView and getDropDownView
        // inflate their own rows and ignore convertView.
        categoryAdapter = new ArrayAdapter<JKPatternCategory>(getActivity(), 0, categories) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                JKPatternCategory category = categories.get(position);

                View view = getActivity().getLayoutInflater().inflate(R.layout.jk_item_pattern_category_select, parent, false);
                TextView textView = (TextView) view.findViewById(R.id.textView);
                // Drop-down rows show the name with the item count, for example a category named
                // Dots with 12 items reads "Dots ( 12 )"; the closed spinner shows only the name.
                textView.setText(category.getDisplayName() + " ( " + category.getNumberOfItems() + " )");

                if (selectedCategory != null && selectedCategory.equals(category)) {
                    // Only the current category's row gets the overlay colour, and other rows keep
                    // the layout's background because each row is newly inflated.
                    view.setBackgroundColor(getActivity().getResources().getColor(R.color.recyclerViewSelectedItemOverlay));
                }

                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                JKPatternCategory category = categories.get(position);

                View view = getActivity().getLayoutInflater().inflate(R.layout.jk_item_pattern_category, parent, false);
                TextView textView = (TextView) view.findViewById(R.id.textView);
                textView.setText(category.getDisplayName());

                return view;
            }
        };
        categorySpinner.setOnItemSelectedListener(new CategorySelectListener());
        categorySpinner.setAdapter(categoryAdapter);
    }

    /**
     * Select category and update the pattern items
     * @param category selected category
     */
    public void selectCategory(JKPatternCategory category){
        selectedCategory = category;
        // Clears before adding so the grid holds only the new category's items, then notifies so
        // the adapter rebuilds from the shared list.
        items.clear();
         //add items of selected category to gridview
        items.addAll(category.getPatternItems());
        itemAdapter.notifyDataSetChanged();
    }

    public interface PatternSelectListener {
        void onPatternSelected(JKPatternItem patternItem);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar; this has to happen before the dialog's content is set, which the
        // framework does after onCreateDialog returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    @NonNull
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createRootView(inflater, container);
        initViews();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart, when the dialog window is in place, to stretch the dialog to the
            // full screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container){
        rootView = inflater.inflate(R.layout.jk_fragment_select_pattern, container, false);
        return rootView;
    }

    @Override
    public void initControllers() {
        patternManager = PatternCategoryManager.getInstance(getActivity());
    }

    @Override
    public void initViews() {
        initControllers();
        setupCategorySpinner();
        setupGrid();

        File file = new File(AppPaths.getPatternDir());
        // Only a directory that exists and is empty shows the download icon; a missing directory
        // or one that holds files shows the grid.
        if (file.exists() && file.listFiles().length == 0) {
            patternGrid.setVisibility(View.GONE);
            downloadProgress.setVisibility(View.GONE);
            downloadIcon.setVisibility(View.VISIBLE);
        } else {

            patternGrid.setVisibility(View.VISIBLE);
            downloadProgress.setVisibility(View.GONE);
            downloadIcon.setVisibility(View.GONE);
        }
        // If selectedCategory is null or not in the list, indexOf gives -1 and the first category
        // is chosen, if there is one.
        int initialCategoryIndex = categories.indexOf(selectedCategory);
        logDebug("patternCategories index : " + initialCategoryIndex);
        if (initialCategoryIndex != -1) {
            categorySpinner.setSelection(initialCategoryIndex);
        } else if (categories.size() > 0) { //select the first category
            categorySpinner.setSelection(0);
        }
        downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionHelper.requestPermissions(0, getActivity(), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        if (NetworkUtils.isNetworkAvailable(PatternSelectFragment.this.getActivity())) {
                            final String strDownloadFileName = DiyConstants.PATTERN_FILE_NAME;
                            // The full URL is the download base stored in DiyPrefs with the
                            // pattern file name appended, and the file is saved under that same
                            // name in the pattern directory.
                            String strPatternURl = DiyPrefs.getString(PatternSelectFragment.this.getActivity(), DiyConstants.DOWNLOAD_URL) + strDownloadFileName;
                            PatternSelectFragment.this.isDownloading = true;
                            PatternSelectFragment.this.downloadIcon.setVisibility(View.GONE);
                            PatternSelectFragment.this.downloadProgress.setVisibility(View.VISIBLE);
                            // Hides the icon and shows the progress circle before the request
                            // starts, so the user sees the download from the first callback
                            // onward.
                            AndroidNetworking.download(strPatternURl, AppPaths.getPatternDir(), strDownloadFileName).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new DownloadProgressListener() {
                                @Override
                                public void onProgress(long bytesDownloaded, long totalBytes) {
                                    if (totalBytes > 0) {
                                        // The multiplication happens in long before the divide, so
                                        // large byte counts do not overflow: 512 of 2048 bytes
                                        // gives 25; an unknown total of 0 or less leaves the
                                        // progress as it is.
                                        PatternSelectFragment.this.downloadProgress.setProgress((int) ((bytesDownloaded * 100) / totalBytes));
                                    }
                                }
                            }).startDownload(new DownloadListener() {
                                @Override
                                public void onDownloadComplete() {
                                    PatternSelectFragment.this.downloadProgress.setVisibility(View.GONE);
                                    // The progress circle hides at once, but isDownloading stays
                                    // true and the grid stays hidden until DeleteFileTask finishes
                                    // processing the file.
                                    new DeleteFileTask(AppPaths.getPatternDir() + "/" + strDownloadFileName).execute(new Void[0]);
                                }

                                @Override
                                public void onError(ANError anError) {
                                    PatternSelectFragment.this.downloadProgress.setVisibility(View.GONE);
                                    // A failed download brings the icon back so the user can try
                                    // again.
                                    PatternSelectFragment.this.downloadIcon.setVisibility(View.VISIBLE);
                                    PatternSelectFragment.this.isDownloading = false;
                                }
                            });
                            // Returning here means the toast below shows only when no network is
                            // available.
                            return;
                        }
                        Toast.makeText(PatternSelectFragment.this.getActivity(), "No Internet..!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionDenied(boolean permanently) {

                    }
                }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            }
        });
    }

    /**
     * On item selected listener class for category spinner
     */
    public class CategorySelectListener implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            selectCategory(categories.get(position));
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {}
    }

    /** Click listener class for pattern gridview*/
    public class PatternItemClickListener implements AdapterView.OnItemClickListener{


        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            JKPatternItem selectedPatternItem = (JKPatternItem)itemAdapter.getItem(position);
            //skip this if the pattern is not downloaded
            if(selectedPatternItem != null && selectedPatternItem.isDownloaded()) {
                listener.onPatternSelected(selectedPatternItem);
                // The listener is called before the dismiss, so it gets the item while the dialog
                // is still showing.
                dismiss();
            }

        }
    }


    /**
     * Create an adapter class for gridview that will display the pattern items
     */
    public static class PatternItemAdapter extends BaseAdapter {

        public JKPatternItem selectedItem;
        public LayoutInflater inflater;
        public ArrayList<JKPatternItem> items;
        public Context context;
        /**
         * Maps a pattern item id to its inflated row; getView returns the cached row instead of
         * using convertView, so each id is inflated only once and items that share an id share a
         * row.
         */
        public HashMap<Long, View> viewCache = new HashMap();

        public PatternItemAdapter(Context context, JKPatternItem selectedItem, ArrayList<JKPatternItem> items) {
            this.context = context;
            this.items = items;
            this.selectedItem = selectedItem;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0; the click listener looks items up by position, so it does
            // not use these ids.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            JKPatternItem patternItem = (JKPatternItem)getItem(position);
            StickerUtils.log("getView patternItem : " + patternItem);
            View view;

            //populate the view and put it in cache if not available
            if (!viewCache.containsKey(patternItem.getId())) {
                view = inflater.inflate(R.layout.jk_item_fl_select_pattern, parent, false);
                final View itemView = view;
                //load the pattern image
                patternItem.getOriginalImageAsync(context, new FileIconLoader.FileIconListener() {
                    @Override
                    public void onFileIconLoadingComplete(Bitmap mIconBitmap) {

                        //check if still the view is in the cache yet
                        if (viewCache.containsKey(patternItem.getId())){
                            ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
                            imageView.setImageBitmap(mIconBitmap);
                        } else {
                            StickerUtils.log("onFileIconLoadingComplete  patternItem view not in cache : " + String.valueOf(patternItem));
                        }
                    }

                    @Override
                    public void onFileIconLoadingError() {
                    }
                });

                // The row is cached before the image load completes, so the containsKey check in
                // the callback normally passes.
                viewCache.put(patternItem.getId(), view);
            } else {
                view = viewCache.get(patternItem.getId());
            }

            //highlight this if this is current selected pattern
            if(selectedItem != null && patternItem.getId() == selectedItem.getId()) {
                view.setBackgroundColor(context.getResources().getColor(R.color.recyclerViewSelectedItemOverlay));
            }

            return view;
        }
    }

    /**
     * Runs AppStorage.processFile on the downloaded file off the main thread, then shows the grid.
     * Exceptions are logged and recorded so onPostExecute still runs, clears isDownloading and
     * shows the download icon again instead of the grid.
     */
    public class DeleteFileTask extends AsyncTask<Void, String, Void> {
        public String path;
        private boolean failed = false;

        public DeleteFileTask(String path) {
            this.path = path;
        }

        @Override
        public Void doInBackground(Void... params) {
            // Exceptions are caught so that onPostExecute still runs and can restore the download
            // icon.
            try {
                File fileToDelete = new File(this.path);
                // A file that is missing is skipped without an error, so failed stays false and
                // the grid is shown.
                if (fileToDelete.exists()) {
                    AppStorage.processFile(getActivity(), fileToDelete);
                }
                return null;
            } catch (Exception e) {
                StickerUtils.log("DeleteFileTask processFile error : " + e);
                failed = true;
                return null;
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            PatternSelectFragment.this.isDownloading = false;
            PatternSelectFragment.this.downloadProgress.setVisibility(View.GONE);
            // Runs on the main thread after doInBackground, so it can change the views; the grid
            // and the icon swap visibility according to failed.
            PatternSelectFragment.this.patternGrid.setVisibility(failed ? View.GONE : View.VISIBLE);
            PatternSelectFragment.this.downloadIcon.setVisibility(failed ? View.VISIBLE : View.GONE);
        }
    }
}

/*
 * Fetches a JSON list of animations from a URL built on a stored base URL, parses it off the main
 * thread into allThemes, and shows it in a five-column grid ten items at a time. loadAnimations
 * sends the request, and AnimationsLoadTask parses the reply and then calls loadNextPage.
 * loadNextPage copies the next slice of allThemes into visibleThemes, the list given to the
 * adapter. Scrolling to the last item asks for another page until allLoaded is set, and the
 * loading flag holds paging back while a fetch runs. When a fetch fails with nothing loaded, a
 * no-internet layout with a tap-to-retry area replaces the grid.
 */
package krk.joker.jokerkeyboard.diy.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.diy.DiyConstants;
import krk.joker.jokerkeyboard.diy.JKDiyActivity;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import app.joker.jokerkeyboard.diy.adapters.SoundThemeAdapter;
import krk.joker.jokerkeyboard.diy.models.JKCustomBgTitle;
import krk.joker.jokerkeyboard.diy.models.JKSoundThemeModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnimationsFragment extends Fragment
{
    public ProgressBar centerProgress;
    public RecyclerView recyclerView;
    public RelativeLayout noInternetLayout, refreshLayout;
    public SoundThemeAdapter adapter;
    /**
     * totalCount is the number of entries in allThemes once parsing ends, placeholder included.
     * pageOffset is the index in allThemes where the next page starts.
     */
    public int totalCount = 0, pageOffset = 0;
    /**
     * allLoaded blocks further paging. loading stays true from the request until the parse task
     * ends. firstLoad makes the next loadAnimations show the center spinner.
     */
    public boolean allLoaded = false, loading = false, firstLoad = true;
    /**
     * allThemes holds every parsed entry. visibleThemes is the prefix of it that is shown:
     * setupRecycler hands it to the adapter, and loadNextPage appends to it and then reports the
     * inserted range.
     */
    public ArrayList<JKSoundThemeModel> allThemes = new ArrayList<>(), visibleThemes = new ArrayList<>();

    /**
     * Starts as the activity's static instance, which may be null. onCreateView falls back to
     * getActivity() in that case.
     */
    public Activity activity = JKDiyActivity.instance;
    public GridLayoutManager layoutManager;
    public RelativeLayout loadMoreLayout;
    public ProgressBar loadMoreProgress;
    public View rootView;
    public SharedPreferences preferences;
    public ArrayList<JKCustomBgTitle> menuTitles;

    public AnimationsFragment()
    {
    }

    @SuppressLint("ValidFragment")
    public AnimationsFragment(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.jk_fragment_diy_animations, container, false);
        // The preferences read just below need a context, so a null activity is replaced by the
        // host before they are read.
        if(activity==null)
            activity = getActivity();
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        allLoaded = false;
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_anims);
        centerProgress = (ProgressBar) rootView.findViewById(R.id.center_progressbar);
        noInternetLayout = (RelativeLayout) rootView.findViewById(R.id.NoInternetlayout);
        refreshLayout = (RelativeLayout) rootView.findViewById(R.id.refresh_layout_click);
        loadMoreLayout = (RelativeLayout) rootView.findViewById(R.id.load_more_layout);
        loadMoreProgress = (ProgressBar) rootView.findViewById(R.id.load_more_progress);
        // Each new view starts paging again from index 0 of allThemes.
        pageOffset = 0;
        refreshLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view)
            {
                if (NetworkUtils.isNetworkAvailable(AnimationsFragment.this.getActivity()))
                {
                    AnimationsFragment.this.firstLoad = true;
                    AnimationsFragment.this.pageOffset = 0;
                    AnimationsFragment.this.allThemes = new ArrayList<>();
                    // No new request starts while the center spinner is
                    // showing.
                    if (AnimationsFragment.this.centerProgress.getVisibility() != View.VISIBLE)
                    {
                        AnimationsFragment.this.loadAnimations();
                    }
                }
            }
        });
        // setupRecycler has to run before any load, because it creates the layout manager and the
        // empty lists that the load fills.
        setupRecycler();
        // A new view fetches only when no fetch is running and paging has not ended. When the
        // device is offline it shows the no-internet layout instead.
        if (!allLoaded && !loading)
        {
            if (NetworkUtils.isNetworkAvailable(getActivity()))
            {
                loadAnimations();
            }
            else
            {
                showNoInternet();
            }
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // The check is posted so that it runs after the current scroll callback, once the
                // layout manager reports the new visible positions.
                recyclerView.post(new Runnable()
                {
                    public void run()
                    {
                        int totalItemCount = AnimationsFragment.this.layoutManager.getItemCount();
                        int lastVisibleItem = AnimationsFragment.this.layoutManager.findLastVisibleItemPosition();
                        int firstVisibleItemPosition = AnimationsFragment.this.layoutManager.findFirstVisibleItemPosition();
                        // load the next page once the end of the list is reached
                        if ((totalItemCount - 1 <= lastVisibleItem) && firstVisibleItemPosition >= 0 && !loading && !allLoaded)
                        {
                            // Example: with 10 items shown, lastVisibleItem 9 and totalItemCount
                            // 10 give 9 <= 9, so the next slice is appended.
                            // firstVisibleItemPosition is -1 when nothing is laid out, which stops
                            // paging.
                            AnimationsFragment.this.loadNextPage();
                        }
                    }
                });
            }
        });
        return rootView;
    }

    @SuppressLint("WrongConstant")
    public String loadAnimations()
    {
        recyclerView.setVisibility(View.VISIBLE);
        showList();
        if (firstLoad || noInternetLayout.getVisibility() == View.VISIBLE)
        {
            centerProgress.setVisibility(View.VISIBLE);
            firstLoad = false;
        }
        loading = true;
        final String baseUrl = preferences.getString(DiyConstants.baseUrlKey, "");
        final String url = baseUrl+DiyConstants.diyPath+DiyConstants.animationsFile;
        StringRequest request = new StringRequest(url, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                // Parsing runs off the main thread. The base URL is passed along so that each
                // relative preview and file path can be made absolute.
                new AnimationsLoadTask(response,baseUrl).execute();
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                centerProgress.setVisibility(View.GONE);
                // allLoaded now blocks scroll paging. A later parse that finds entries clears it
                // again.
                allLoaded = true;
                loading = false;
                if(allThemes.size()<=0)
                    showNoInternet();
            }
        });
        NetworkUtils.requestQueue(getActivity()).add(request);
        return "";
    }

    @SuppressLint("WrongConstant")
    public void showList()
    {
        noInternetLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void setMenuVisibility(boolean menuVisibility)
    {
        // When this tab becomes visible, it replaces the shared menu with a single transparency
        // page tagged from_animation, shows the preview panel and sets AppPaths.menuTitlesChanged.
        super.setMenuVisibility(menuVisibility);
        if(menuVisibility)
        {
            menuTitles = new ArrayList<>();
            menuTitles.add(new JKCustomBgTitle("ANIMATION TRANSPARANCY", "from_animation"));

            JKDiyActivity.setupBackgroundPages(menuTitles);
            JKDiyActivity.showPreviewPanel();
            AppPaths.menuTitlesChanged =true;
        }
    }

    /**
     * Parses the downloaded JSON on a background thread into allThemes. Afterwards, on the main
     * thread, it hides the spinner, clears loading and shows the first page. It writes the
     * fragment's fields directly rather than returning a result.
     */
    public class AnimationsLoadTask extends AsyncTask<String,Integer,String>
    {
        public String json,baseUrl;
        public AnimationsLoadTask(String json,String baseUrl)
        {
            this.json=json;
            this.baseUrl=baseUrl;
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPreExecute()
        {
            super.onPreExecute();

        }

        @Override
        @SuppressLint("WrongConstant")
        public String doInBackground(String... voids)
        {
            try
            {
                // empty entry at the start of the list
                allThemes.add(new JKSoundThemeModel("","",""));
                // Each element of anim_list needs anim_name, anim_preview and anim_file. A missing
                // key throws, which ends the loop, and the entries added before it stay in
                // allThemes.
                if(json!=null)
                {
                    JSONArray animList = new JSONObject(json).getJSONArray("anim_list");
                    // This count is provisional. onPostExecute resets it to the size of allThemes,
                    // which includes the placeholder.
                    totalCount = animList.length();
                    // An empty list counts as finished and adds nothing beyond the placeholder.
                    if (animList.length() > 0)
                    {
                        allLoaded = false;
                        String name,previewUrl,fileUrl;
                        JSONObject jObj;
                        for (int i = 0; i < animList.length(); i++)
                        {
                            jObj = animList.getJSONObject(i);
                            name=jObj.getString("anim_name");
                            // The preview and file paths in the JSON are relative, so both are
                            // prefixed with the base URL.
                            previewUrl=baseUrl+jObj.getString("anim_preview");
                            fileUrl=baseUrl+jObj.getString("anim_file");
                            allThemes.add(new JKSoundThemeModel(name,previewUrl,fileUrl));
                        }
                    }
                    else
                        allLoaded =true;
                }
                else
                {
                    allLoaded = true;
                    if(allThemes.size()<=0)
                        showNoInternet();
                }
            }
            catch (JSONException e)
            {
                // On malformed JSON, loading is cleared here as well, and allLoaded keeps whatever
                // value it had.
                loading = false;
                if(allThemes.size()<=0)
                    showNoInternet();
            }
            return null;
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(String result)
        {
            loading = false;
            centerProgress.setVisibility(View.GONE);
            if(allThemes.size() ==0)
            {
                totalCount =0;
                showNoInternet();
            }
            else
            {
                // Example: eleven parsed entries plus the placeholder give totalCount 12. The
                // first page then shows indices 0 to 9, and the next call adds 10 and 11.
                totalCount =allThemes.size();
                loadNextPage();
            }
        }
    }

    /**
     * Creates new allThemes and visibleThemes lists, binds a new adapter to visibleThemes and lays
     * the grid out in five columns with each item spanning one. It then scrolls to the top once
     * the view has been laid out. Data from an earlier view is dropped, so this must run before a
     * load fills the lists.
     */
    public void setupRecycler()
    {
        allThemes =new ArrayList<>();
        visibleThemes =new ArrayList<>();
        adapter = new SoundThemeAdapter(activity, visibleThemes);
        recyclerView.setItemViewCacheSize(10);
        layoutManager = new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.post(new Runnable()
        {
            public void run()
            {
                recyclerView.scrollToPosition(0);
            }
        });
    }

    // moves the next page of up to 10 items into the visible list
    public void loadNextPage()
    {
        // Entries are taken by index from allThemes starting at pageOffset. The footer spinner
        // shows while a page is added and is hidden one second later.
        try
        {
            loadMoreLayout.setVisibility(View.VISIBLE);
            loadMoreProgress.setVisibility(View.VISIBLE);
            int start = visibleThemes.size();

            // With fewer than ten entries in total, every entry from index 0 is added at once and
            // paging ends. Example: totalCount 7 adds indices 0 to 6.
            if(totalCount>=10)
            {
                // Example: pageOffset 10 and totalCount 25 add indices 10 to 19 and move
                // pageOffset to 20. The next call takes the else branch, adds 20 to 24, sets
                // pageOffset to 25 and sets allLoaded. When totalCount is an exact multiple of
                // ten, the last full page leaves allLoaded false, and one more call adds nothing
                // and ends paging.
                if(pageOffset+10<=totalCount)
                {
                    for(int index=pageOffset; index< pageOffset+10; index++)
                    {
                        visibleThemes.add(allThemes.get(index));
                    }
                    pageOffset+=10;
                }
                else
                {
                    for(int index=pageOffset; index<totalCount; index++)
                    {
                        visibleThemes.add(allThemes.get(index));
                    }
                    pageOffset=totalCount;
                    allLoaded =true;
                }
            }
            else
                {
                    for(int index=0; index<totalCount; index++)
                    {
                        visibleThemes.add(allThemes.get(index));
                    }
                    allLoaded =true;
                }

            // Only the newly appended range is reported, counted from the list size before this
            // call.
            adapter.notifyItemRangeInserted(start, visibleThemes.size() - start);

            // After one second, the last visible item is redrawn and the footer is hidden. The
            // redraw goes through the activity's static instance so that it runs on the main
            // thread.
            new Handler().postDelayed(new Runnable()
            {
                @SuppressLint("WrongConstant")
                public void run()
                {
                    if(visibleThemes.size()!=0)
                    {
                        JKDiyActivity.instance.runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                adapter.notifyItemChanged(visibleThemes.size() - 1);
                            }
                        });
                    }

                    loadMoreLayout.setVisibility(View.GONE);
                    loadMoreProgress.setVisibility(View.GONE);
                }

            }, 1000);
        }
        catch (Exception ex)
        {}
    }

    @SuppressLint("WrongConstant")
    public void showNoInternet()
    {
        // Swaps the grid for the no-internet layout, the reverse of showList.
        noInternetLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

}

/*
 * A base adapter that keeps its own copy of the item list and updates the RecyclerView either with
 * DiffUtil changes or with a full refresh. updateItems asks the subclass's calculateDiff for a
 * callback comparing the current list with the new one; a null callback means replace everything
 * and call notifyDataSetChanged. Incoming lists are copied, so later changes to the caller's list
 * do not alter what is shown. onBindViewHolder does nothing here, so subclasses bind their own
 * rows.
 */
package krk.joker.jokerkeyboard.diy_simple.adapters;

import android.app.Activity;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import krk.joker.jokerkeyboard.utils.ListUtils;

public abstract class DiffListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> items;
    public Activity activity;
    public boolean enabled;

    public DiffListAdapter(){}

    public DiffListAdapter(Activity activity)
    {
        this.activity = activity;
        // The enabled flag is read once at construction and not refreshed afterwards.
        this.enabled = ListUtils.isEnabled(this.activity);
    }

    public DiffListAdapter(Activity activity, List<T> items)
    {
        this(activity);
        // The given list is copied, so the adapter owns its contents; a null list starts empty.
        this.items = new ArrayList<T>();
        if(items != null){
            this.items.addAll(items);
        }
    }

    public List<T> getItems() {
        return this.items;
    }

    /**
     * Passes the current list as the new one, which works only because updateItems copies it
     * before clearing this.items.
     */
    public void refresh(){
        updateItems(this.items);
    }

    public void updateItems(List<T> newItems) {

        // The callback gets this.items before they change, so it compares the old contents with
        // the new ones.
        DiffUtil.Callback diff = calculateDiff(this.items, newItems);
        if(diff == null){
            replaceItems(newItems);
        }
        else{
            if(this.items == null){
                this.items = new ArrayList<>();
            }
            // With a non-null callback and a null new list, nothing changes and no update is sent.
            if(newItems != null){
                // The diff is computed before this.items is cleared, because the callback was
                // given that same list as the old contents.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diff);
                // The copy protects against newItems being this.items itself (as from refresh),
                // which clear would otherwise empty before addAll.
                newItems = new ArrayList<T>(newItems);
                this.items.clear();
                this.items.addAll(newItems);
                diffResult.dispatchUpdatesTo(this);
            }
        }
    }

    public abstract DiffUtil.Callback calculateDiff(List<T> oldItems, List<T> newItems);

    private void replaceItems(List<T> items) {
        if (items != null) {
            // The copy protects against items being this.items itself, which clear would otherwise
            // empty.
            items = new ArrayList<T>(items);
        }
        if (this.items != null) {
            this.items.clear();
        } else {
            this.items = new ArrayList<T>();
        }
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if(this.items == null){
            return 0;
        }
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}

/*
 * Lists the sticker packs stored on the device, each pack being one subfolder of the sticker base
 * directory. Each time the page becomes visible, LoadStickersRunnable scans the folders on the IO
 * executor and UpdateListRunnable hands the result to setupAdapter on the UI thread, which builds
 * a new adapter and drag helper. The editMode flag is shared by the fragment and its adapter: in
 * edit mode rows show delete and drag handles, a drag saves the new order, and a delete goes
 * through a confirm dialog before the pack's files are removed. The host activity must implement
 * PageChangeCallback and IdleListener, because initView casts it to both.
 */
package joker.jokerkeyboard.ui.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.service.DownloadService;
import krk.joker.jokerkeyboard.ui.KeyboardMainActivity;
import krk.joker.jokerkeyboard.ui.store.LazyFragment;
import krk.joker.jokerkeyboard.utils.AddOnFileWriter;
import krk.joker.jokerkeyboard.utils.AppExecutors;
import krk.joker.jokerkeyboard.utils.DialogUtils;
import krk.joker.jokerkeyboard.utils.PlaceholderUtils;
import krk.joker.jokerkeyboard.utils.StickerFileUtils;
import listeners.IdleListener;
import listeners.PageChangeCallback;
import listeners.StickerListener;
import ui.dragdrop.DragItemTouchCallback;
import ui.dragdrop.DragStartListener;
import dragdrop.ItemTouchViewHolder;
import ui.dragdrop.OnItemMoveListener;

public class LocalStickerFragment extends LazyFragment implements StickerListener, DragStartListener {
    private static final String TAG = "LocalStickerFragment";
    private RecyclerView recyclerView;
    private StickerAdapter adapter;
    private RelativeLayout emptyView;
    private RelativeLayout editGroup;
    private ImageView editIcon;
    /**
     * Read from the "from" argument in initView. A value of 1 makes the edit icon clickable, lets
     * updateEmptyState show or hide the edit group, and makes openStickerStore switch tabs in
     * place.
     */
    private int fromSource =0;
    /**
     * 1 means edit mode and any other value means normal mode; toggleEditMode flips it between 0
     * and 1, and onBindViewHolder reads it on every bind.
     */
    public int editMode=0;

    /**
     * The host activity, cast in initView; it is told about large scrolls and sticker clicks.
     */
    public PageChangeCallback listener;
    /**
     * Also the host activity; onIdle is called only when the list turns out empty.
     */
    private IdleListener loadingCallback;
    public RequestManager glideRequests;
    /**
     * Replaced on every setupAdapter call, so onStartDrag only works after the first load has
     * finished.
     */
    private ItemTouchHelper itemTouchHelper;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Static accessor used by DeleteClickListener; it returns null until the first load reaches
     * setupAdapter.
     */
    public static StickerAdapter getAdapter(LocalStickerFragment fragment){
        return fragment.adapter;
    }

    /**
     * The value is stored under "from", the same key initView reads back into fromSource.
     */
    public static LocalStickerFragment newInstance(int from) {
        LocalStickerFragment fragment = new LocalStickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.jk_fragment_local_stk;
    }

    @Override
    public void initView(View view) {
        // Without an attached activity, no views are bound and no listeners are set.
        if(getActivity()==null)return;
        if(getArguments()!=null){
            fromSource = getArguments().getInt("from");
        }
        // Glide is bound to the activity, so image requests follow that activity's lifecycle.
        glideRequests = Glide.with(getActivity());
        recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        emptyView = (RelativeLayout)view.findViewById(R.id.add_stickers);
        view.findViewById(R.id.ivaddstk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStickerStore();
            }
        });
        LinearLayout layout = view.findViewById(R.id.ll_add_personal_stickers);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), JKGalleryStickerActivity.class);
                startActivity(intent);
            }
        });

        layout.setVisibility(View.VISIBLE);


        editGroup = (RelativeLayout)view.findViewById(R.id.sticker_edit_group);
        editIcon = (ImageView)view.findViewById(R.id.iv_edit);
        // Only a fragment created with from = 1 reacts to the edit icon; elsewhere, edit mode can
        // still be entered by a long press.
        if (fromSource==1) {
            editIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEditButtonClick();
                }
            });
        }

        // Each initView asks DownloadService for a "sticker_update" before the local list is
        // shown.
        Intent downloadStickers = new Intent(getActivity(), DownloadService.class);
        downloadStickers.putExtra("type", "sticker_update");
        getActivity().startService(downloadStickers);

        // These casts throw ClassCastException if the host activity lacks either interface.
        listener = (PageChangeCallback)getActivity();
        loadingCallback = (IdleListener)getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a vertical step larger than 20 pixels is reported; for example, dy = -25
                // notifies the listener, while dy = 15 is ignored.
                if (Math.abs(dy)>20){
                    listener.onContentChanged();
                    listener.onScrollChanged();
                }
            }
        });
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Leaving the page ends edit mode and hides the soft keyboard if a view holds focus.
        exitEditMode();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void openStickerStore(){
        // With from = 1, it first tries to switch the main activity's sticker fragment to tab 1.
        // Any exception there, such as a null instance, falls through to launching
        // KeyboardMainActivity with source 4.
        if (fromSource==1){
            try{
                KeyboardMainActivity.instance.stickerFragment.selectTab(1);
                return;
            }catch (Exception e){}
        }
        Intent intent = new Intent(getActivity(), KeyboardMainActivity.class);
        intent.putExtra("source", 4);
        getActivity().startActivity(intent);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The scan runs off the main thread, and its list is applied later through
        // UpdateListRunnable.
        AppExecutors.getInstance().ioExecutor().execute(new LoadStickersRunnable());
        // This prunes the list of the previous load at once, before the new scan finishes; on the
        // first show the adapter is still null and nothing happens.
        removeMissingStickers();

    }
    @SuppressLint("WrongConstant")
    private void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            if (loadingCallback != null) {
                loadingCallback.onIdle();
            }
            if (fromSource==1)
                editGroup.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            if (fromSource==1)
                editGroup.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Static wrapper, called by DeleteClickListener after a removal.
     */
    public static void refreshEmptyState(final LocalStickerFragment fragment) {
        fragment.updateEmptyState();
    }

    @Override
    public void onStickerClick(final View view, final int position, final StickerAddOn sticker) {
        // Opens the detail screen for the pack's group, then reports the content change to the
        // host.
        JKStickerDetailActivity2.start(getActivity(), sticker.getGroup(), 0, null);
        listener.onContentChanged();
    }

    @Override
    public void onStickerLongClick() {
        // A long press only enters edit mode; while editing, it does nothing.
        if (editMode != 0) {
            return;
        }
        onEditButtonClick();
    }
    /**
     * toggleEditMode also prunes missing packs and calls notifyDataSetChanged, so every row
     * rebinds with or without its handles before the icon is updated.
     */
    public void onEditButtonClick() {

        toggleEditMode();
        updateEditIcon();
    }
    @Override
    public void onStartDrag(@NonNull RecyclerView.ViewHolder viewHolder) {
        // The drag handle's ACTION_DOWN reaches here through the adapter, so the row is dragged
        // without a long press.
        itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Adapter over the list it is given, kept by reference. getStickerList returns that same list,
     * so removeMissingStickers changes the adapter's data directly.
     */
    public class StickerAdapter extends RecyclerView.Adapter<StickerViewHolder> implements OnItemMoveListener {
        private List<StickerAddOn> stickers;
        private Context context;
        private DragStartListener dragStartListener;
        private StickerListener listener;

        public StickerAdapter(Context context, List<StickerAddOn> stickers, DragStartListener dragStartListener) {
            this.context = context;
            this.dragStartListener = dragStartListener;
            this.stickers = stickers;
        }

        public void setListener(StickerListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getActivity())
                    .inflate(R.layout.jk_item_local_sticker_addon, parent, false);
            // The inflated view already carries RecyclerView layout params from the parent; this
            // cast relies on that.
            v.setLayoutParams((RecyclerView.LayoutParams) v.getLayoutParams());
            return new StickerViewHolder(v);
        }

        @SuppressLint({"ClickableViewAccessibility", "WrongConstant"})
        @Override
        public void onBindViewHolder(StickerViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            final StickerAddOn sticker = stickers.get(position);
            holder.nameView.setText(sticker.getName());

            // Both the loading and error images come from PlaceholderUtils for this position. With
            // DiskCacheStrategy.NONE, Glide keeps no disk cache, so an icon is always read from
            // its file.
            glideRequests
                    .load(sticker.getIconPath())
                    .apply(new RequestOptions()
                            .placeholder(PlaceholderUtils.getInstance().getPlaceholder(context, position))
                            .error(PlaceholderUtils.getInstance().getPlaceholder(context,position))
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(holder.iconView);

            // Edit mode shows the delete and sort handles and hides the arrow; both branches hide
            // the progress bar.
            if (editMode == 1) {
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.sortButton.setVisibility(View.VISIBLE);
                holder.arrowView.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);

                holder.sortButton.setOnTouchListener(new DragTouchListener(holder));

                holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the click happens, not when the row was bound,
                        // because earlier removals or moves shift the rows.
                        confirmDelete(holder.getAdapterPosition());
                    }
                });
            } else {
                holder.deleteButton.setVisibility(View.GONE);
                holder.sortButton.setVisibility(View.GONE);
                holder.arrowView.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
            }

            bindClickListeners(holder, position);
        }

        private void bindClickListeners(final StickerViewHolder holder, final int position) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the row is being removed or the layout is still pending,
                    // so the click is dropped.
                    int current = holder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onStickerClick(view, current, stickers.get(current));
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    listener.onStickerLongClick();
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return stickers.size();
        }

        @Override
        public void onItemDismissed(int position) {
        }

        @Override
        public boolean onItemMoved(int oldPosition, int newPosition) {
            // Each call swaps two entries, tells the view, and saves the whole current order, so
            // the stored order matches the list after every step of a drag.
            Collections.swap(stickers, oldPosition, newPosition);
            notifyItemMoved(oldPosition, newPosition);
            StickerFileUtils.saveStickerOrder(getActivity(), stickers);
            return true;
        }

        /**
         * Deletes the pack's files by group id and name first, then drops the entry.
         * notifyItemRangeChanged rebinds the rows after it; for example, removing position 1 from
         * 5 items leaves 4 and rebinds 3 rows, starting at 1.
         */
        public void removeSticker(final int position) {
            final StickerAddOn sticker = stickers.get(position);
            StickerFileUtils.deletePackByName(sticker.getGroup().getId(), sticker.getGroup().getName());

            stickers.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, stickers.size() - position);

            Bundle bundle = new Bundle();
            bundle.putString("name", sticker.getId() + "_" + sticker.getName());

        }

        /**
         * Returns the live backing list, not a copy.
         */
        public List<StickerAddOn> getStickerList() {
            return stickers;
        }

        @SuppressLint("ClickableViewAccessibility")
        public final class DragTouchListener implements View.OnTouchListener {
            private StickerViewHolder holder;

            public DragTouchListener(StickerViewHolder holder) {
                this.holder = holder;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onDragHandleTouch(holder, v, event);
            }
        }

        /**
         * Only ACTION_DOWN starts a drag. Returning false leaves the event unconsumed, so the view
         * still gets it.
         */
        public final boolean onDragHandleTouch(StickerViewHolder holder, View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dragStartListener.onStartDrag(holder);
            }

            return false;
        }
    }

    /**
     * Holds the row's views. The drag selection hooks are empty, so being selected or cleared
     * changes nothing visible.
     */
    public static class StickerViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public ImageView arrowView, sortButton, deleteButton;
        public ProgressBar progressBar;

        public StickerViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.sticker_name);
            deleteButton = (ImageView) view.findViewById(R.id.sticker_delete);
            sortButton = (ImageView) view.findViewById(R.id.sticker_sort);
            iconView = (ImageView) view.findViewById(R.id.sticker_icon);
            arrowView = (ImageView) view.findViewById(R.id.sticker_arrow);
            progressBar = (ProgressBar) view.findViewById(R.id.sticker_progress);
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }
    }

    /**
     * Runs on the IO executor. If the fragment has lost its activity by the time the scan ends,
     * the result is dropped.
     */
    public final class LoadStickersRunnable implements Runnable {

        @Override
        public void run() {
            List loaded = loadStickers(LocalStickerFragment.this);
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new UpdateListRunnable(loaded));
            }
        }
    }

    public static List loadStickers(LocalStickerFragment fragment) {
        return fragment.scanStickerFolders();
    }

    /**
     * Each readable subdirectory of the base directory becomes one StickerAddOn with a
     * StickerPackInfo group, and top-level plain files are skipped. An unlistable base directory
     * gives an empty list. Pack ids are the folder's index in the listing, so skipped entries
     * leave gaps, while sticker ids count up from 1 across all packs.
     */
    private List<StickerAddOn> scanStickerFolders() {
        List<StickerAddOn> stickers = new ArrayList<>();
        File dir = new File(StickerFileUtils.getStickerBaseDir(getActivity()));
        File[] files = dir.listFiles();
        if (files == null) {
            return stickers;
        }
        StickerAddOn stickerAddOn = new StickerAddOn();
        List<Sticker> packStickers = new ArrayList<>();
        int itemId = 1;
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (!file.isDirectory()) {
                continue;
            }
            File[] stickerFiles = file.listFiles();
            if (stickerFiles == null) {
                // A folder that can't be listed is skipped
                continue;
            }
            stickerAddOn = new StickerAddOn();
            packStickers = new ArrayList<>();
            // The index in the raw listing, used for both the pack id and its group id.
            stickerAddOn.setId(i);
            stickerAddOn.setName(file.getName());
            stickerAddOn.setFilePath(file.getPath());
            for (File stickerFile : stickerFiles) {
                // At the pack root, icon.png sets the pack icon, while preview_img.webp and other
                // plain files are skipped; only subfolders are scanned for images.
                if (stickerFile.getName().equals("icon.png")) {
                    stickerAddOn.setIconPath(stickerFile.getPath());
                    continue;
                }
                if(stickerFile.getName().equals("preview_img.webp")){
                    continue;
                }
                if (!stickerFile.isDirectory()){
                    continue;
                }
                // Packs with seven entries keep animated copies in a "gif" folder
                if (stickerFiles.length==7&&stickerFile.getName().equals("gif")){
                    continue;
                }
                packStickers = new ArrayList<>();
                File[] imgs = stickerFile.listFiles();
                for (int j = 0; j < imgs.length; j++) {
                    // Inside an image folder, icon.png sets the preview path, names containing
                    // ".json" are skipped, and every other file becomes a Sticker whose full and
                    // local URLs are the same path.
                    if (imgs[j].getName().equals("icon.png")) {
                        stickerAddOn.setPreviewPath(imgs[j].getPath());
                        continue;
                    }
                    if (imgs[j].getName().contains(".json")){
                        continue;
                    }
                    String imgName = imgs[j].getName();
                    String imgPath = imgs[j].getPath();
                    Sticker sticker = new Sticker();
                    sticker.setId(itemId);
                    sticker.setName(imgName);
                    sticker.setFullUrl(imgPath);
                    sticker.setLocalUrl(imgPath);
                    if (stickerFiles.length==7) {
                        // The image's extension is swapped for .gif and the file is looked up in
                        // the pack's gif folder; for example, "smile.webp" in pack folder P gives
                        // "smile.gif" at P/gif/smile.gif.
                        String gifName = imgName.substring(0, imgName.lastIndexOf(".")) + ".gif";
                        String gifPath = file.getPath()+ "/gif/" +gifName;
                        sticker.setGifName(gifName);
                        sticker.setGifUrl(gifPath);
                        sticker.setLocalGifPath(gifPath);
                    }
                    packStickers.add(sticker);
                    // Never reset between packs, so the ids from one scan do not repeat.
                    itemId++;
                }

            }
            // The group repeats the pack's id, name, path and icon, and carries the sticker list
            // that the detail screen opens.
            StickerPackInfo category = new StickerPackInfo();
            category.setId(i);
            category.setName(file.getName());
            category.setPath(file.getPath());
            category.setStickers(packStickers);
            category.setIconPath(stickerAddOn.getIconPath());

            stickerAddOn.setGroup(category);
            stickers.add(stickerAddOn);
        }
        // The return value of sortStickers is not used; the list passed to it is the one returned.
        StickerFileUtils.sortStickers(getActivity(), stickers);
        return stickers;
    }

    /**
     * Posted with runOnUiThread, because setupAdapter touches views.
     */
    public final class UpdateListRunnable implements Runnable {
        private final List stickers;

        public UpdateListRunnable(List stickers) {
            this.stickers = stickers;
        }

        @Override
        public void run() {
            setupAdapter(stickers);
        }
    }

    /**
     * Every load replaces the adapter and attaches a new ItemTouchHelper bound to it. Rows are
     * then bound with the current editMode, so edit state carries over a reload.
     */
    public final void setupAdapter(List stickers) {
        adapter = new StickerAdapter(getActivity(), stickers, this);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        itemTouchHelper = new ItemTouchHelper(new DragItemTouchCallback(adapter));
        itemTouchHelper.attachToRecyclerView(recyclerView);
        updateEmptyState();
    }
    /**
     * The hint dialog shows only when entering edit mode with more than one pack, and the stored
     * flag is set only then. With one pack, no hint shows and the flag stays unset, so the hint
     * can still appear later.
     */
    private void updateEditIcon() {
        if (editMode == 1) {
            editIcon.setImageResource(R.drawable.stk_done);
            if (getStickerCount()>1&&!AddOnFileWriter.isEditHintShown(getContext())){
                DialogUtils.showEditHintDialog(getActivity());
                AddOnFileWriter.setEditHintShown(getContext());
            }
        } else {
            editIcon.setImageResource(R.drawable.stk_edit);
        }
    }

    /**
     * 0 until the first load has built an adapter.
     */
    public int getStickerCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

    public boolean hasStickers() {
        return getStickerCount() > 0;
    }

    /**
     * Missing folders are collected first and removed in one removeAll call, so the list is never
     * changed while the loop walks it. The empty state and all rows are then refreshed.
     */
    public void removeMissingStickers() {
        if (adapter != null) {
            List<StickerAddOn> stickerList = adapter.getStickerList();
            ArrayList<StickerAddOn> missingStickers = new ArrayList<>();
            for (StickerAddOn stickerAddOn : stickerList) {
                if (!new File(stickerAddOn.getFilePath()).exists()) {
                    missingStickers.add(stickerAddOn);
                }
            }
            stickerList.removeAll(missingStickers);
            updateEmptyState();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns whether edit mode was on; when it was not, nothing changes.
     */
    public boolean exitEditMode() {
        boolean wasEditing = editMode == 1;
        if (!wasEditing) {
            return false;
        }
        toggleEditMode();
        updateEditIcon();
        return true;
    }

    @SuppressLint("ResourceType")
    public void confirmDelete(final int position) {
        // Negative positions and positions past the end are ignored. The position captured here
        // is the one deleted when OK is pressed.
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The message string is formatted with the app name as its argument.
        builder.setMessage(String.format(getString(R.string.delete_dialog_message), getString(R.string.app_name)))
                .setTitle(R.string.delete_dialog_title).setNegativeButton(android.R.string.cancel,
                new CancelClickListener())
                .setPositiveButton(android.R.string.ok, new DeleteClickListener(position))
                .create()
                .show();
    }

    /**
     * Pruning on every toggle keeps deleted-on-disk packs out of both modes.
     */
    public void toggleEditMode() {
        if (editMode == 1) {
            editMode = 0;
        } else {
            editMode = 1;
        }
        removeMissingStickers();
    }
    /**
     * Bound to the position captured when the dialog opened.
     */
    public final class DeleteClickListener implements DialogInterface.OnClickListener {
        private final int position;

        public DeleteClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            LocalStickerFragment.getAdapter(LocalStickerFragment.this).removeSticker(position);
            // Runs after the removal, so deleting the last pack switches to the empty view.
            LocalStickerFragment.refreshEmptyState(LocalStickerFragment.this);
        }
    }

    /**
     * Cancel does nothing more; the dialog closes on its own.
     */
    public final class CancelClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }
}

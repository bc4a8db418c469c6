/*
 * Shows one sticker pack's exported images in a three-column grid. The adapter wraps stickerFiles
 * directly, so refresh only has to rebuild that list and notify the adapter. The pack id arrives
 * either through the two-argument constructor or, after the system recreates the fragment, from
 * the arguments bundle read in onAttach.
 */
package com.velbevik.image_editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import krk.joker.jokerkeyboard.AppPaths;

/**
 * The grid of stickers the editor has exported into one pack: each image file in the pack's
 * folder under the stickers directory, oldest first. refresh reloads it after an export.
 */
public class StickerEditorFragment extends Fragment {

    public Activity activity;
    public String packId;
    public final ArrayList<File> stickerFiles = new ArrayList<>();
    public GridView gridView;
    public ArrayAdapter<File> adapter;

    public StickerEditorFragment() {
    }

    /**
     * Stores the pack id in the arguments as well as the field, because a recreated fragment is
     * built with the empty constructor and only the bundle survives.
     */
    public StickerEditorFragment(Activity activity, String packId) {
        this.activity = activity;
        this.packId = packId;
        Bundle arguments = new Bundle();
        arguments.putString("packId", packId);
        setArguments(arguments);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A null activity means the empty constructor was used, so both fields are restored here
        // from the host and the saved arguments.
        if (activity == null) {
            activity = getActivity();
            packId = getArguments().getString("packId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gridView = new GridView(activity);
        gridView.setNumColumns(3);
        // Resource id 0 is never inflated because getView builds or reuses the ImageView itself.
        adapter = new ArrayAdapter<File>(activity, 0, stickerFiles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled convertView is reused only when it is already an ImageView.
                ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getAbsolutePath()));
                return imageView;
            }
        };
        gridView.setAdapter(adapter);
        // Fills the list now that the adapter exists, so the first display is not empty.
        refresh();
        return gridView;
    }

    public void refresh() {
        stickerFiles.clear();
        // listFiles gives null when the pack folder is missing, which leaves the grid empty.
        File[] files = new File(AppPaths.getStickersDir(), packId).listFiles();
        if (files != null) {
            // Sorts by full path, so names order lexicographically, e.g. "10.png" before "2.png".
            Arrays.sort(files);
            for (File file : files) {
                // Lower-casing makes the extension test case-insensitive, so "A.PNG" is kept.
                String name = file.getName().toLowerCase();
                if (name.endsWith(".webp") || name.endsWith(".png")) {
                    stickerFiles.add(file);
                }
            }
        }
        // refresh can run before onCreateView, when there is no adapter yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Dialog that lists the files of one clip art category as a four-column image grid. newInstance
 * reads and sorts the folder's file names into clipArts once, before the dialog exists. The
 * adapter and the click handler both index that same list, so a grid position maps straight to its
 * JKClipArt. A tap reports the category and clip art and then dismisses the dialog, and Cancel
 * reports onCancelled.
 */
package com.velbevik.image_editor.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import base.BaseDialogFragment;
import krk.joker.jokerkeyboard.stickermodel.JKClipArt;
import krk.joker.jokerkeyboard.stickermodel.JKClipArtCategory;

/**
 * Picks one clip art of a downloaded category: a grid of the images in the category's folder; a
 * tap reports the clip art and closes, Cancel reports onCancelled.
 */
public class ClipArtSelectFragment extends BaseDialogFragment {

    public JKClipArtCategory category;
    public ClipArtSelectListener listener;
    /**
     * Filled once by newInstance; the adapter shows it and the click handler reads it by position.
     */
    public ArrayList<JKClipArt> clipArts = new ArrayList<>();

    public interface ClipArtSelectListener {
        void onCancelled();

        void onClipArtSelected(JKClipArtCategory category, JKClipArt clipArt);
    }

    public static ClipArtSelectFragment newInstance(Activity activity, JKClipArtCategory category, ClipArtSelectListener listener) {
        ClipArtSelectFragment fragment = new ClipArtSelectFragment();
        fragment.category = category;
        fragment.listener = listener;
        // list gives null when the folder is missing, which leaves the grid empty. Every entry
        // becomes a clip art, with no filter on the file type.
        String[] names = category.getWorkingFolder().list();
        if (names != null) {
            // Sorting by name makes the grid order stable, since list returns names in no
            // guaranteed order.
            Arrays.sort(names);
            for (String name : names) {
                fragment.clipArts.add(new JKClipArt(name, category));
            }
        }
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(4);
        grid.setAdapter(new ArrayAdapter<JKClipArt>(getActivity(), 0, clipArts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled convertView is reused only when it is already an ImageView; otherwise
                // a new one is made.
                ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                File file = getItem(position).getFile();
                imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                imageView.setAdjustViewBounds(true);
                return imageView;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes clipArts, the same list the adapter was built on, so it names
                // the tapped image.
                listener.onClipArtSelected(category, clipArts.get(position));
                // Dismissed here because a grid tap, unlike a dialog button, does not close the
                // AlertDialog by itself.
                dismiss();
            }
        });
        // Kept in the base class field to match the other dialogs, although the builder is given
        // the grid directly.
        rootView = grid;
        return new AlertDialog.Builder(getActivity())
                .setTitle(category.getDisplayName())
                .setView(grid)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancelled();
                    }
                })
                .create();
    }
}

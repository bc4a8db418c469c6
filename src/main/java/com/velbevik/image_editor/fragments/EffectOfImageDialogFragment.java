/*
 * Shows a full-screen dialog where the user previews image filter effects on a bitmap and then
 * applies one or cancels. newInstance stores the source bitmap and callback and tries to load the
 * native library. onCreateView inflates the layout, and initialize then sets up views, listeners
 * and the effect grid before showing the unfiltered preview. Tapping a grid cell goes through
 * EffectItemClickListener and selectEffect to applyEffectPreview, which records selectedEffect and
 * redraws the large preview. OK passes selectedEffect to callback.onApply, while the back button,
 * cancel button and back key call callback.onCancel, and each path then dismisses.
 */
package com.velbevik.image_editor.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import base.BaseDialogFragment;

import com.velbevik.boilerplate.media.FileIconLoader;
import com.velbevik.boilerplate.utils.ImageSize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.stickermodel.JKEffectOfImageType;
import krk.joker.jokerkeyboard.whatsstk.StickerUtils;

public class EffectOfImageDialogFragment extends BaseDialogFragment {

   public ImageView previewImage;
   public List<JKEffectOfImageType> effects;
   public GridView effectGrid;
   public EffectAdapter adapter;
   public EffectSelectionCallback callback;
   /**
    * The effect last tapped in the grid, with null meaning the unfiltered original; this is the
    * value OK hands to onApply.
    */
   public JKEffectOfImageType selectedEffect;
   /**
    * Replaced in initViews by a downscaled copy when the image is large, so every later filter
    * works on the smaller bitmap.
    */
   public Bitmap sourceBitmap;
   /**
    * Thumbnail-sized copy of sourceBitmap that the grid filters for each cell.
    */
   public Bitmap previewBitmap;
   public LinearLayout previewContainer;
   /**
    * Static, so it is shared by all instances; once set, later calls skip System.loadLibrary.
    */
   public static boolean libraryLoaded;

   public static class EffectAdapter extends BaseAdapter {
      public ArrayList<JKEffectOfImageType> items = new ArrayList<>();
      public Context context;
      public Bitmap baseBitmap;
      public LayoutInflater inflater;

      /**
       * Keyed by the effect's toString, so each effect's filter runs once per adapter; the
       * original cell is never cached and is inflated again on each request.
       */
      public HashMap<String, View> viewCache = new HashMap<String, View>();

      public EffectAdapter(Context context, Bitmap baseBitmap, List<JKEffectOfImageType> effects) {
         this.context = context;
         this.baseBitmap = baseBitmap;
         this.inflater = LayoutInflater.from(context);
         // A null entry stands for the unfiltered original
         this.items.add(null);
         this.items.addAll(effects);
      }

      @Override
      public int getCount() {
         return this.items.size();
      }

      @Override
      public Object getItem(int position) {
         return this.items.get(position);
      }

      @Override
      public long getItemId(int position) {
         // Every item reports id 0; the click listener reads the item by position instead.
         return 0;
      }

      @Override
      public View getView(int position, View view, ViewGroup viewGroup) {
         Bitmap bitmap;
         JKEffectOfImageType effectOfImageType = (JKEffectOfImageType) getItem(position);

         if (effectOfImageType != null) {
            View cached = viewCache.get(effectOfImageType.toString());
            if (cached != null) {
               return cached;
            }
         }

         // The recycled view passed in is ignored; reuse comes only from viewCache.
         View itemView = inflater.inflate(R.layout.jk_item_effect_of_image_type, null);
          TextView textView = (TextView) itemView.findViewById(R.id.tvEffectOfImageDisplayName);
         ImageView img = (ImageView) itemView.findViewById(R.id.imageView);

         if (effectOfImageType == null) {
             bitmap = baseBitmap;
            img.setImageBitmap(bitmap);
            textView.setText("ORIGINAL");
         } else {
            textView.setText(effectOfImageType.getFriendlyName());
             // Each filter receives a fresh mutable ARGB_8888 copy, so baseBitmap itself is never
             // handed to processFilter and stays available for the other cells.
             img.setImageBitmap(effectOfImageType.processFilter(context, baseBitmap.copy(Bitmap.Config.ARGB_8888, true)));
            viewCache.put(effectOfImageType.toString(), itemView);
         }
         return itemView;
      }
   }

   public class EffectItemClickListener implements AdapterView.OnItemClickListener {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         // Taps are ignored when no callback was supplied, so the preview does not change either.
         if (callback != null) {
            JKEffectOfImageType effect = (JKEffectOfImageType) parent.getItemAtPosition(position);
            log("effectOfImageType : selected : " + effect);
            selectEffect(EffectOfImageDialogFragment.this, effect);
         }
      }
   }

   public class CancelClickListener implements View.OnClickListener {
      @Override
      public void onClick(View v) {
         cancelFromBack(EffectOfImageDialogFragment.this);
      }
   }

   public class OkClickListener implements View.OnClickListener {
      @Override
      public void onClick(View v) {
         // Relies on callback having been set through newInstance; a null selectedEffect tells the
         // callback to keep the original.
         callback.onApply(selectedEffect);
         dismiss();
      }
   }

   public class DismissClickListener implements View.OnClickListener {
      @Override
      public void onClick(View v) {
         cancelFromBack(EffectOfImageDialogFragment.this);
      }
   }

   public interface EffectSelectionCallback {
      void onCancel();

      void onApply(JKEffectOfImageType effect);
   }

   /**
    * Returns true if the library was already loaded or loads now; any Error, such as a missing
    * library, or Exception is swallowed and yields false.
    */
   public static boolean loadNativeLibrary() {
      try {
         if (libraryLoaded) {
            return true;
         }
         System.loadLibrary("NativeImageProcessor");
         libraryLoaded = true;
         return true;
      } catch (Error e) {
      } catch (Exception e) {
      }
      return false;
   }

   public static EffectOfImageDialogFragment newInstance(Bitmap sourceBitmap, EffectSelectionCallback callback) {
      EffectOfImageDialogFragment fragment = new EffectOfImageDialogFragment();
      fragment.callback = callback;
      fragment.sourceBitmap = sourceBitmap;
      // Kept across configuration changes so the callback and bitmap survive re-creation.
      fragment.setRetainInstance(true);
      // The load result is not checked, so the dialog is built even when the library is
      // unavailable.
      loadNativeLibrary();
      return fragment;
   }

   public static void selectEffect(EffectOfImageDialogFragment dialogFragment, JKEffectOfImageType effect) {
      dialogFragment.applyEffectPreview(effect);
   }

   @Override
   @SuppressLint({"ResourceType"})
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // The back key goes through cancelFromBack so callback.onCancel runs before the dismiss,
      // instead of a plain dismissal.
      Dialog dialog = new Dialog(getActivity(), getTheme()) {
         @Override
         public void onBackPressed() {
            cancelFromBack(EffectOfImageDialogFragment.this);
         }
      };
      dialog.getWindow().requestFeature(1);
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      return dialog;
   }

   @Override
   @NonNull
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      inflateLayout(inflater, container);
      initialize();
      return rootView;
   }

   @Override
   public void onStart() {
      super.onStart();
      Dialog dialog = getDialog();
      if (dialog != null) {
         // The window is sized here, once the dialog exists, so it fills the whole screen instead
         // of wrapping its content.
         dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }
   }

   public static void cancelFromBack(EffectOfImageDialogFragment dialogFragment) {
      dialogFragment.cancel();
   }

   /**
    * The callback is notified first, then the dialog is dismissed.
    */
   private void cancel() {
      callback.onCancel();
      dismiss();
   }

   private void applyEffectPreview(JKEffectOfImageType effect) {
      selectedEffect = effect;
      log("setSelectedEffectOfImageType : " + selectedEffect + " - " + sourceBitmap);

      // Null shows the (possibly downscaled) source as it is; any other effect filters a fresh
      // mutable copy, so sourceBitmap stays unfiltered for the next selection.
      if (selectedEffect == null) {
         previewImage.setImageBitmap(sourceBitmap);
      } else {
          previewImage.setImageBitmap(selectedEffect.processFilter(getActivity(), sourceBitmap.copy(Bitmap.Config.ARGB_8888, true)));
      }
   }

   @Override
   public void initialize() {
      // Order matters: initViews scales sourceBitmap and builds previewBitmap, which setupGrid
      // hands to the adapter and applyEffectPreview draws.
      initViews();
      initListeners();
      setupGrid();
      applyEffectPreview(null);
   }

   @Override
   public View inflateLayout(LayoutInflater inflater, ViewGroup container) {
      rootView = inflater.inflate(R.layout.jk_fragment_effect_of_image, container, false);
      return rootView;
   }

   @Override
   public void initListeners() {
      rootView.findViewById(R.id.imgBackButton).setOnClickListener(new DismissClickListener());
      rootView.findViewById(R.id.llCancelButton).setOnClickListener(new CancelClickListener());
      rootView.findViewById(R.id.llOkButton).setOnClickListener(new OkClickListener());
   }

   @Override
   public void initViews() {
      previewContainer = (LinearLayout) rootView.findViewById(R.id.llEffectOfImageViewContainer);
      previewImage = (ImageView) rootView.findViewById(R.id.imgEffectOfImagePreview);
      // Large images are scaled down before filters are applied
      if (sourceBitmap.getWidth() >= FileIconLoader.MediaSizeMode.GOOD.getWidth() || sourceBitmap.getHeight() >= FileIconLoader.MediaSizeMode.GOOD.getHeight()) {
         log("Image is more than High, resizing to GOOD " + ImageSize.getSizeText(sourceBitmap));
         sourceBitmap = FileIconLoader.scaleBitmap(sourceBitmap, FileIconLoader.MediaSizeMode.GOOD);
      }
      // Always derived after the possible downscale, so thumbnails come from the already reduced
      // image.
      previewBitmap = FileIconLoader.scaleBitmap(sourceBitmap, FileIconLoader.MediaSizeMode.PREVIEW);
   }

   private void setupGrid() {
      effectGrid = (GridView) rootView.findViewById(R.id.gvEffectOfImageTypes);
      effects = Arrays.asList(JKEffectOfImageType.values());
      adapter = new EffectAdapter(getActivity(), previewBitmap, effects);
      // One column per item keeps every cell in a single horizontal row.
      effectGrid.setNumColumns(adapter.getCount());
      effectGrid.setAdapter(adapter);
      effectGrid.setOnItemClickListener(new EffectItemClickListener());
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) effectGrid.getLayoutParams();
      // Width is 80 dp per cell; with 5 effects there are 6 cells, giving a 480 dp strip converted
      // to pixels, which matches the column width set below.
      params.width = StickerUtils.dpToPx(getActivity(), 80.0f) * effectGrid.getCount();
      effectGrid.setLayoutParams(params);
      effectGrid.setColumnWidth(StickerUtils.dpToPx(getActivity(), 80.0f));
   }
}

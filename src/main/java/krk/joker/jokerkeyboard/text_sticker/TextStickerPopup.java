/*
 * Runs a keyboard-side popup that offers the typed text as a row of styled stickers and sends the
 * one the user taps. showAt records the input method service and anchor, then posts showRunnable,
 * which sizes, pads and places the horizontal list before showing it. It also schedules an
 * auto-dismiss that pauses while the list is being dragged. Tapping an item calls exportSticker,
 * which draws a StickerPreviewPopup layout into a 512×512 bitmap. SaveStickerTask then scales it,
 * adds a watermark when that setting is on, saves and sends it, and clears the editor's text
 * before hiding the popup. latinIme is set only by showAt, so exportSticker and the task depend on
 * showAt having run first.
 */
package krk.joker.jokerkeyboard.text_sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.RichInputConnection;
import com.android.inputmethod.latin.WordComposer;
import com.android.inputmethod.latin.settings.Settings;
import com.velbevik.boilerplate.widgets.textview.JKMagicTextView;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.MyKeyboardApplication;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.bigmoji.BigmojiSender;
import krk.joker.jokerkeyboard.diy.NetworkUtils;
import krk.joker.jokerkeyboard.utils.DisplayUtils;
import krk.joker.jokerkeyboard.view.JKWrapContentLinearLayoutManager;

public class TextStickerPopup extends PopupWindow {

    public View contentView;
    public Context context;
    public View anchorView;
    public int anchorOffsetX;
    public int anchorOffsetY;
    public LatinIME latinIme;
    public RecyclerView stickerList;
    public ArrayList<TextStickerItem> styles;
    /**
     * Starts at 0. showRunnable sets it to a width in dp, then replaces it with the pixel value
     * returned by setViewWidth.
     */
    public int popupWidth = 0;
    /**
     * Base vertical lift, in dp, above the anchor's top; showRunnable adds a per-host amount to
     * it.
     */
    public int popupOffset = 106;
    public StickerAdapter adapter;
    /**
     * Written by SaveStickerTask on its background thread with the path of the last saved sticker.
     */
    public String stickerPath;
    public Handler handler = new Handler();
    /**
     * The isShowing check makes extra posted copies harmless, for example those added by the
     * scroll listener after the popup has already closed.
     */
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (TextStickerPopup.this.isShowing()) {
                TextStickerPopup.this.dismiss();
            }

        }
    };
    public ImageView fontsButton;
    public String text;
    private Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            int[] loc = new int[2];
            TextStickerPopup.this.anchorView.getLocationOnScreen(loc);
            // One more than the style count, so the width and margin choice below treat a single
            // style as a two-slot strip.
            int itemSize = styles.size() +1;
            // Removing every existing decoration keeps repeated shows from stacking spacing on top
            // of spacing.
            while (stickerList.getItemDecorationCount() > 0) {
                stickerList.removeItemDecorationAt(0);
            }
            stickerList.addItemDecoration(new ItemSpacingDecoration(10, styles.size()));
            // A fresh adapter binds the current styles list and text each time the popup is shown.
            refreshAdapter();
            // Narrow strips scale with the item count; for example, 1 style gives itemSize 2 and
            // 86*2-10 = 162 dp, while 0 styles give 76 dp. Three or more slots use a fixed 210 dp
            // and scroll.
            TextStickerPopup.this.popupWidth = itemSize <= 2 ? 86*itemSize-10 : 210;
            // popupWidth is in pixels from this point on, which the x calculation below relies on.
            popupWidth = setViewWidth(stickerList, popupWidth);
            int paddingRight = DisplayUtils.dpToPx(MyKeyboardApplication.getContext(), 15);
            int paddingLeftTop = DisplayUtils.dpToPx(MyKeyboardApplication.getContext(), 10);
            View view = TextStickerPopup.this.contentView;
            if (itemSize <= 2) {
                view.setPadding(paddingLeftTop, paddingLeftTop, paddingRight, paddingRight);
            } else {
                view.setPadding(paddingLeftTop, paddingLeftTop, DisplayUtils.dpToPx(MyKeyboardApplication.getContext(), 7), paddingRight);
            }


            // Some host apps get the popup raised further above the anchor
            EditorInfo editorInfo = latinIme.getCurrentInputEditorInfo();
            // Without an EditorInfo the base 106 dp is used. Otherwise one group of host packages
            // adds 60 dp, another group adds 100 dp, and any other package adds 70 dp.
            int offset = popupOffset;
            if (editorInfo != null) {
                if ("com.facebook.katana".equals(editorInfo.packageName)) {
                    offset = popupOffset + 60;
                } else if ("com.whatsapp".equals(editorInfo.packageName)) {
                    offset = popupOffset + 70;
                } else if ("com.textu.sms.privacy.messenger".equals(editorInfo.packageName) || "com.textu.sms.privacy.messenger.pro".equals(editorInfo.packageName) || "com.melonsapp.privacymessenger".equals(editorInfo.packageName) || "com.melonsapp.privacymessenger.pro".equals(editorInfo.packageName)) {
                    offset = popupOffset + 100;
                } else {
                    offset = popupOffset + 70;
                }
            }

            if (TextStickerPopup.this.anchorView != null && TextStickerPopup.this.anchorView.getWindowToken() != null && TextStickerPopup.this.anchorView.getWindowToken().isBinderAlive()) {
                // x right-aligns the strip with a 30 dp margin (narrow) or 20 dp (wide). y starts
                // from the anchor's top and subtracts the computed offset dp and anchorOffsetY.
                TextStickerPopup.this.showAtLocation(TextStickerPopup.this.anchorView, 0, DisplayUtils.getScreenWidth(context) - popupWidth - ((int) DisplayUtils.dpToPx(context, itemSize <= 2 ? 30 : 20)), loc[1] - DisplayUtils.dpToPx(context, offset) - anchorOffsetY);
            }
        }
    };

    public TextStickerPopup(Context context, String text, ArrayList<TextStickerItem> data) {
        super(context);
        this.text = text;
        this.styles = data;
        setUp(context);
    }

    /**
     * Views are inflated with the application context, while hostContext is kept only to launch
     * the fonts screen.
     */
    private void setUp(final Context hostContext) {
        Context appContext = MyKeyboardApplication.getContext();
        context = appContext;
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.search_popwindow_anim_style);
        contentView = View.inflate(appContext, R.layout.jk_text_sticker_layout, null);

        fontsButton = (ImageView) contentView.findViewById(R.id.iv_fonts);
        fontsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(hostContext, JKTextStkFontsActivity.class);
                intent.putExtra("isFromKb", true);
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that
                // is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                hostContext.startActivity(intent);
                dismiss();
            }
        });

        stickerList = (RecyclerView) contentView.findViewById(R.id.rv_txt_stk);
        stickerList.setLayoutManager(new JKWrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        stickerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 1 is dragging, so the pending auto-dismiss is cancelled while the user
                // scrolls. State 0 is idle, so a fresh 5-second dismiss is queued once scrolling
                // stops.
                if (newState == 1) {
                    TextStickerPopup.this.handler.removeCallbacks(TextStickerPopup.this.dismissRunnable);
                } else if (newState == 0) {
                    TextStickerPopup.this.handler.postDelayed(TextStickerPopup.this.dismissRunnable, 5000);
                }
            }
        });
        setContentView(contentView);
    }

    public void hide() {
        handler.removeCallbacks(showRunnable);
        handler.removeCallbacks(dismissRunnable);
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * The output is always a 512×512 ARGB_8888 bitmap. A view that has never been measured (height
     * 0 or less) is first measured with the raw spec 512, which is UNSPECIFIED mode, and then laid
     * out at its measured size. A view that has already been measured is laid out again at its
     * current bounds.
     */
    public Bitmap renderToBitmap(View view) {
        Bitmap bitmap;
        Canvas canvas;
        if (view.getMeasuredHeight() <= 0) {
            view.measure(512, 512);

            bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } else {
            bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The preview layout is drawn synchronously, right after showAt only queues the popup, so the
     * bitmap comes from the off-screen content view and not from the shown window.
     */
    public void exportSticker(String stickerText, TextStickerItem item) {
        StickerPreviewPopup preview = new StickerPreviewPopup(context, stickerText, item);

        // Calling hide before showAt clears any timers on the new preview's handler before the
        // show and 5-second dismiss are queued.
        preview.hide();
        preview.showAt(KeyboardSwitcher.instance.getMainKeyboardView(), DisplayUtils.dpToPx(MyKeyboardApplication.getContext(), 2), DisplayUtils.dpToPx(MyKeyboardApplication.getContext(), 2));
        // The editor's package name is passed so the saved file and the send step can target the
        // current host app.
        new SaveStickerTask(latinIme.getCurrentInputEditorInfo().packageName, renderToBitmap(preview.contentView)).execute(new Void[0]);
    }

    /**
     * Saves off the main thread and sends on it: doInBackground scales and saves the bitmap, and
     * onPostExecute, on the UI thread, sends the sticker and clears the editor.
     */
    public class SaveStickerTask extends AsyncTask<Void, Void, Void> {
        public String packageName;
        public Bitmap sticker;
        private String savedPath;

        public SaveStickerTask(String packageName, Bitmap bitmap) {
            this.packageName = packageName;
            this.sticker = bitmap;
        }


        @Override
        public Void doInBackground(Void... voids) {
            Bitmap stkBitmap;
            // With the watermark setting on, the bitmap is scaled to 512 with a watermark;
            // otherwise it is only scaled to 512.
            if (Settings.getInstance().getCurrent().isShowBigmojiWatermark()) {
                stkBitmap = BigmojiSender.scaleWithWatermark(this.sticker, 512, context);
            } else {
                stkBitmap = BigmojiSender.scaleBitmap(this.sticker, 512);
            }
            // The saved path reaches onPostExecute through this task's savedPath field.
            savedPath = stickerPath = BigmojiSender.saveBitmap(stkBitmap, this.packageName);
            return null;
        }

        @Override
        public void onPostExecute(Void juk) {
            super.onPostExecute(juk);
            // Sends the file saved in doInBackground; AsyncTask runs onPostExecute only after
            // doInBackground has returned.
            BigmojiSender.sendSticker(context, savedPath, null);


            //Clear word composing
            WordComposer wordComposer = latinIme.mInputLogic.mWordComposer;
            if (wordComposer != null) {
                wordComposer.resetAndUpdateState();
            }

            //Clear the text before the cursor
            RichInputConnection connection = latinIme.mInputLogic.mConnection;
            if (connection != null) {
                // Integer.MAX_VALUE deletes everything before the cursor, and the empty composing
                // text then drops any composing span that is left.
                connection.deleteTextBeforeCursor(Integer.MAX_VALUE);
                latinIme.mInputLogic.mConnection.setComposingText("", 1);

                //Clear any text remaining in the editor
                ExtractedText extractedText = latinIme.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0);
                String remainText = extractedText != null && extractedText.text != null ? extractedText.text.toString() : "";
                if (remainText.length() > 0) {
                    latinIme.getCurrentInputConnection().setSelection(0, remainText.length());
                    latinIme.mInputLogic.sendDownUpKeyEvent(KeyEvent.KEYCODE_DEL);
                }
                if (latinIme != null) {
                    latinIme.setNeutralSuggestionStrip();
                }
                latinIme.handleTextStkSugg();

                // Reloads the keyboard after the suggestion strip is reset, and runs only when a
                // connection existed; hide below runs in every case.
                latinIme.loadKeyboard();
            }
            hide();
        }
    }

    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {
        public Context context;

        public StickerAdapter(Context ctx) {
            this.context = ctx;
        }

        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.jk_text_sticker_item_layout, viewGroup, false));
        }

        @Override
        @SuppressLint("RestrictedApi")
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            // The adapter reads the outer styles list directly, so each show's fresh adapter
            // reflects the current list.
            final TextStickerItem item = styles.get(position);
            viewHolder.textView.setTextColor(Color.parseColor(item.getTextColor()));
            viewHolder.textView.setTypeface(Typeface.createFromFile(new File(AppPaths.getFontsDir(), item.getFontFile())));
            viewHolder.textView.addInnerShadow(TextStickerConfig.getDefaultStrokeWidth(), TextStickerConfig.getDefaultShadowDx(), TextStickerConfig.getDefaultShadowDy(), TextStickerConfig.getDefaultTextColor());
            viewHolder.textView.addOuterShadow(TextStickerConfig.getDefaultShadowRadius(), TextStickerConfig.getDefaultLetterSpacing(), TextStickerConfig.getDefaultLineSpacing(), TextStickerConfig.getDefaultShadowColor());
            viewHolder.textView.setStroke(TextStickerConfig.getDefaultPadding(), Color.parseColor(item.textColor));

            // Normalizes the shared outer text field in place. Running it again on every bind
            // changes nothing after the first pass, and the tap handler sends this normalized
            // text.
            text = text.trim();
            text = text.replaceAll("\\s{2,}", " ");
            String[] textArr = text.split(" ");
            int maxLen = 0;
            if (textArr.length > 1) {
                for (String t : textArr) {
                    if (t.length() > maxLen) {
                        maxLen = t.length();
                    }
                }
            } else {
                maxLen = textArr[0].length();
            }
            // Same longest-word scheme as the preview, scaled down for list cells; 12 remains for
            // 0 or more than 20 characters. For example, "good morning" has a longest word of 7
            // and gives 40.
            int maxTextSize = 12;
            switch (maxLen) {
                case 1:
                case 2:
                    maxTextSize = 117;
                    break;
                case 3:
                    maxTextSize = 85;
                    break;
                case 4:
                    maxTextSize = 66;
                    break;
                case 5:
                    maxTextSize = 52;
                    break;
                case 6:
                    maxTextSize = 46;
                    break;
                case 7:
                    maxTextSize = 40;
                    break;
                case 8:
                    maxTextSize = 36;
                    break;
                case 9:
                    maxTextSize = 32;
                    break;
                case 10:
                    maxTextSize = 29;
                    break;
                case 11:
                    maxTextSize = 26;
                    break;
                case 12:
                    maxTextSize = 25;
                    break;
                case 13:
                    maxTextSize = 23;
                    break;
                case 14:
                    maxTextSize = 21;
                    break;
                case 15:
                    maxTextSize = 20;
                    break;
                case 16:
                    maxTextSize = 18;
                    break;
                case 17:
                    maxTextSize = 17;
                    break;
                case 18:
                    maxTextSize = 15;
                    break;
                case 19:
                    maxTextSize = 14;
                    break;
                case 20:
                    maxTextSize = 13;
                    break;
            }
            // Both bounds are already in pixels, so unit 0 (pixels) is passed, and the text
            // auto-sizes from 4 up to maxTextSize in 1 px steps.
            viewHolder.textView.setAutoSizeTextTypeUniformWithConfiguration((int) NetworkUtils.convertToPx(4, context), (int) NetworkUtils.convertToPx(maxTextSize, context), 1, 0);
            viewHolder.textView.setText(text);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bound item is captured as a final local, so each cell exports with its
                    // own style.
                    exportSticker(TextStickerPopup.this.text, item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return TextStickerPopup.this.styles.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public View itemView;
            public JKMagicTextView textView;

            public ViewHolder(@NonNull View view) {
                super(view);
                this.itemView = view;
                this.textView = (JKMagicTextView) view.findViewById(R.id.mtvTxtStk);
            }
        }
    }

    /**
     * Called from showRunnable on every show, which replaces any adapter from an earlier show.
     */
    public void refreshAdapter() {
        adapter = new StickerAdapter(context);
        stickerList.setAdapter(adapter);
    }


    /**
     * Converts width from dp to px and writes it into the view's layout params. It creates
     * RelativeLayout params with the current height when none exist, and returns the pixel width
     * to the caller.
     */
    public int setViewWidth(View view, int width) {
        int pxW = DisplayUtils.dpToPx(context, width);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(pxW, view.getHeight());
        }
        lp.width = pxW;
        view.setLayoutParams(lp);
        return pxW;
    }

    /**
     * A null service or anchor makes the call do nothing. Otherwise earlier callbacks are cleared,
     * the show is posted, and a 5-second dismiss is queued, so repeated calls restart the
     * lifetime.
     */
    public void showAt(View anchor, int offsetX, int offsetY, LatinIME ime) {
        if (ime != null && anchor != null) {
            latinIme = ime;
            anchorOffsetX = offsetX;
            anchorOffsetY = offsetY;
            anchorView = anchor;
            handler.removeCallbacks(dismissRunnable);
            handler.removeCallbacks(showRunnable);
            handler.post(showRunnable);
            handler.postDelayed(dismissRunnable, 5000);
        }
    }


    /**
     * Adds right-hand spacing after every item except the one at position itemCount-1, so the
     * strip has no trailing gap.
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacingPx;

        public int itemCount;
        public ItemSpacingDecoration(int spacingDp, int size) {
            this.spacingPx = DisplayUtils.dpToPx(MyKeyboardApplication.getContext(), spacingDp);
            // A snapshot of the style count taken when the decoration is built; showRunnable
            // replaces the decoration on each show to keep it current.
            this.itemCount = size;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);

            Log.d("SearchStickerView", "itemCount>>"+ itemCount+";Position>>"+position);

            outRect.left = 0;
            outRect.top = 0;
            outRect.bottom = 0;
            // With 3 styles, positions 0 and 1 get spacingPx on the right and position 2 gets 0.
            if (position != itemCount-1) {
                outRect.right = spacingPx;
            }else {
                outRect.right = 0;
            }
        }
    }
}

/*
 * Backs a RecyclerView grid of emoji cells, binding each entry either as a text cell or as an
 * image cell drawn from another package's drawables, chosen by whether the entry has image names.
 * A tap commits the emoji text through the input method and records it in the recent store. A long
 * press opens a variant popup, or on a text entry without variants starts the enlarge flow: a
 * popup whose text view grows and shakes while a countdown timer raises tickCount. On release or
 * timer end, shareBigMojiImage shares a generated bitmap or a stored file through an AsyncTask,
 * reading state shared by all cells.
 */
package krk.joker.jokerkeyboard.quicktext.emoji;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.emoji2.bundled.BundledEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.settings.Settings;

import java.io.File;
import java.util.List;

import krk.joker.jokerkeyboard.AppPaths;
import krk.joker.jokerkeyboard.R;
import krk.joker.jokerkeyboard.addons.AddOn;
import krk.joker.jokerkeyboard.addons.theme.JKSettingPalettesViewParam;
import krk.joker.jokerkeyboard.bigmoji.BigmojiSender;
import krk.joker.jokerkeyboard.diy.models.JKBigmojiModel;
import krk.joker.jokerkeyboard.search.BigmojiRepo;
import krk.joker.jokerkeyboard.utils.DisplayUtils;
import krk.joker.jokerkeyboard.utils.ListUtils;
import krk.joker.jokerkeyboard.utils.Logger;

/**
 * Each cell's long press resets and reuses the popup field, text view, sounds and counters held
 * here, so starting a new enlarge flow dismisses the preview of the previous one.
 */
public class QuickTextEmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "EmojiRecyclerAdapter";
    /**
     * Indexed by adapter position; getItemCount, getItemViewType and binding all read this list.
     */
    private List<EmojiCategory> items;
    /**
     * packageContext supplies the drawables for image entries; in grid binding a null value leads
     * to resource id 0 and an empty image.
     */
    private Context appContext, packageContext;
    /**
     * Square cell edge in pixels, computed once in the constructor and applied to every grid and
     * variant cell.
     */
    private int cellSize;
    private LayoutInflater inflater;
    private JKSettingPalettesViewParam palette;
    private AddOn.AddOnResourceMapping resourceMapping;
    private LatinIME ime;
    /**
     * Receives every committed emoji as a recent entry.
     */
    private EmojiRecentStore commitHandler;
    /**
     * Most recent variant popup, kept so dismissSubPopup can close it; null when the category had
     * no variants.
     */
    private PopupWindow subPopup;

    // bigmoji
    public String bigmojiPath;
    /**
     * Growth stage of the enlarged emoji: starts at 1, rises with each counted timer tick, returns
     * to 1 on reset, and sets the bitmap size stage when sharing.
     */
    public int tickCount = 1;
    public long pressStartTime = 0;
    /**
     * Timer interval; multiplied by durationFactor it gives both the countdown length and the grow
     * animation length, 300 × 3 = 900 ms.
     */
    public int tickMillis = 300;
    /**
     * True only between the start of an enlarge flow and the next reset; a release reads it to
     * decide whether to share at once.
     */
    public boolean longPressed = false;
    /**
     * Float.intBitsToFloat(1) is the smallest positive float, so the shake's rest keyframes sit
     * essentially at zero offset.
     */
    public float shakeScale = Float.intBitsToFloat(1);
    /**
     * Scales timer and animation durations and is passed to bitmap creation; the value -1 turns
     * off the release handling in the touch listeners.
     */
    public int durationFactor = 3;
    /**
     * Pixel size used when resizing or watermarking the shared bitmap.
     */
    public int bigmojiSize = 512;
    public int imageQuality = 100;
    public Point upPoint = new Point(0, 0);
    public Point downPoint = new Point(0, 0);
    /**
     * Looked up on each long press; when null or the lookup fails, the default sound plays and the
     * generated bitmap is shared.
     */
    public JKBigmojiModel bigmojiModel = null;
    /**
     * The enlarged preview popup; set back to null whenever it is dismissed.
     */
    public PopupWindow emojiPopup;

    public EmojiTextView bigmojiText;
    public BigmojiRepo bigmojiRepo;
    /**
     * Enlarge and send sounds get their data source on each long press from the storage path;
     * default and complete sounds are loaded once from assets.
     */
    public MediaPlayer enlargeSound, sendSound, completeSound, defaultSound;

    /**
     * Inflated once and reused as the content of every new preview popup.
     */
    public View bigmojiView;

    /**
     * Stores the collaborators, sizes the cells, prepares emoji rendering and the shared preview
     * view, and loads the two asset sounds ahead of any long press.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public QuickTextEmojiAdapter(Context context, Context packageContext, List<EmojiCategory> emojiCategories, EmojiRecentStore commitHandler, JKSettingPalettesViewParam palette, LatinIME ime, AddOn.AddOnResourceMapping resourceMapping) {

        this.appContext = context;
        this.items = emojiCategories;
        this.commitHandler = commitHandler;
        this.palette = palette;
        this.ime = ime;
        this.resourceMapping = resourceMapping;
        this.inflater = LayoutInflater.from(context);
        this.packageContext = packageContext;
        // Screen width minus 16dp, split into 7 columns; for example 1080 px at density 3 gives
        // (1080 - 48) / 7 = 147 px by integer division.
        this.cellSize = (context.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dpToPx(context, 16f)) / 7;

        // EmojiTextView renders emoji through EmojiCompat, which is set up here with the bundled
        // font configuration.
        EmojiCompat.init(new BundledEmojiCompatConfig(appContext));

        // get bigmoji view
        LayoutInflater layoutInflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is given because the view becomes the content of a PopupWindow rather than
        // part of the grid.
        bigmojiView = layoutInflater.inflate(krk.joker.jokerkeyboard.R.layout.jk_pop_bigmoji, null);
        bigmojiText = (EmojiTextView) bigmojiView.findViewById(R.id.popup_emoji_sticker_view);
        bigmojiRepo = new BigmojiRepo(appContext);

        // All four players exist up front so later code can reset and start them without null
        // checks.
        enlargeSound = new MediaPlayer();
        sendSound = new MediaPlayer();
        defaultSound = new MediaPlayer();
        completeSound = new MediaPlayer();
        // If either asset fails to open or prepare, the exception is ignored and the remaining
        // steps are skipped, leaving those players unprepared.
        try {
            defaultSound.reset();
            completeSound.reset();
            // try-with-resources closes each descriptor right after it is handed to the player.
            try (AssetFileDescriptor fd = appContext.getAssets().openFd("bigmoji_sounds/default_sound.mp3")) {
                defaultSound.setDataSource(fd);
            }
            try (AssetFileDescriptor fd = appContext.getAssets().openFd("bigmoji_sounds/default_send.mp3")) {
                completeSound.setDataSource(fd);
            }
            defaultSound.prepare();
            completeSound.prepare();
        } catch (Exception e) {
        }
    }

    // Provide a new view holder.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 1 marks a text entry (see getItemViewType); every other type is inflated as an
        // image cell below.
        if (viewType == 1) {
            View itemView = inflater.inflate(R.layout.jk_quick_text_emoji_tab_item, parent, false);
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = params.height = cellSize;
            itemView.setLayoutParams(params);

            return new MoreEmojiViewHolder(itemView, palette);
        }

        View itemView = inflater.inflate(R.layout.jk_quick_text_external_emoji_tab_item, parent, false);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = params.height = cellSize;
        itemView.setLayoutParams(params);
        // Padding is a sixth of the cell on each side, for example 147 / 6 = 24 px.
        itemView.setPadding(cellSize / 6, cellSize / 6, cellSize / 6, cellSize / 6);

        return new ExternalEmojiViewHolder(itemView);
    }

    // Replace the contents of an existing view.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The holder's class matches the view type chosen in getItemViewType, so the cast in the
        // else branch follows from it.
        if (viewHolder instanceof MoreEmojiViewHolder) {
            MoreEmojiViewHolder holder = (MoreEmojiViewHolder) viewHolder;
            final EmojiCategory category = items.get(position);

            // Text size is half the cell converted to sp, for example 147 / 2 = 73 px before
            // conversion.
            holder.labelView.setTextSize(DisplayUtils.pxToSp(appContext, cellSize / 2));
            holder.labelView.setText(category.getText());
            // The more icon appears only when popupFlag is nonzero, i.e. when a long press opens
            // variants instead of the enlarge flow.
            holder.moreIcon.setVisibility(category.popupFlag == 0 ? View.GONE : View.VISIBLE);

            // A fresh timer per bind, running tickMillis × durationFactor with a tick every
            // tickMillis; ticks raise tickCount, and on finish the emoji is shared and the preview
            // reset.
            CountDownTimer timer = new CountDownTimer(tickMillis * durationFactor, tickMillis) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Every tick is counted except one reporting exactly 1 ms remaining.
                    if (millisUntilFinished != 1) {
                        hsndleStkPhase();
                    }
                }

                @Override
                public void onFinish() {
                    // If sharing throws, the reset below does not run and the preview stays as it
                    // is.
                    try {
                        shareBigMojiImage(category.getText().toString());
                        mResetEmojiAnimationsAndOthers(bigmojiText);
                    } catch (Exception e) {
                    }
                }
            };

            // Without variants the long press starts the enlarge flow; with variants it opens the
            // variant popup instead.
            holder.labelView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (category.popupFlag == 0) {

                        // Any failure here, including a null model, stops the remaining sound
                        // setup; the send sound is only prepared, for AnimatedShareTask to start
                        // later.
                        try {
                            // Set bigmoji context
                            bigmojiModel = bigmojiRepo.findByEmoji(category.getText().toString().trim());
                            enlargeSound.reset();
                            enlargeSound.setDataSource(AppPaths.getStoragePath() + bigmojiModel.getEnlargeAudioURL());
                            enlargeSound.prepare();
                            enlargeSound.start();
                            sendSound.reset();
                            sendSound.setDataSource(AppPaths.getStoragePath() + bigmojiModel.getSendAudioURL());
                            sendSound.prepare();
                        } catch (Exception ignored) {
                        }

                        try {
                            // The default sound covers the case where no model matched or its
                            // enlarge audio file is absent from storage.
                            if (bigmojiModel == null || !new File(AppPaths.getStoragePath() + bigmojiModel.getEnlargeAudioURL()).exists()) {
                                defaultSound.start();
                            }
                        } catch (Exception ignored) {

                        }

                        pressStartTime = SystemClock.elapsedRealtime();
                        // The reset dismisses any earlier preview, snaps the text view back and
                        // sets tickCount to 1; longPressed must be set after it because the reset
                        // clears it.
                        mResetEmojiAnimationsAndOthers(bigmojiText);
                        longPressed = true;
                        bigmojiText.setText(category.getText().toString());
                        // show pop-up window near that view

                        Rect anchorRect = new Rect();
                        v.getGlobalVisibleRect(anchorRect);

                        // The preview is three cells wide and nine tall, for example 147 px cells
                        // give 441 × 1323.
                        int width = v.getWidth() * 3;
                        int height = v.getHeight() * 9;

                        emojiPopup = new PopupWindow(bigmojiView, width, height, false);
                        emojiPopup.setAnimationStyle(R.style.popup_window_animation);

                        // show the popup window
                        int anchorWidth = v.getWidth();
                        int gravity = Gravity.TOP | Gravity.START;
                        // Shifting left by one cell centres the three-cell-wide popup on the cell;
                        // it rises 5.5 cell heights, e.g. left 300, top 1500, height 147 gives x
                        // 153, y 691.
                        emojiPopup.showAtLocation(v, gravity, anchorRect.left - anchorWidth, (int) (anchorRect.top - 5.5 * v.getHeight()));

                        // Timer and grow animation start together with the same duration, so the
                        // growth on screen tracks tickCount.
                        timer.start();
                        mScaleAndTranslatePopupTextView(bigmojiText);

                        return true;
                    }

                    // createTabPopup returns null when there are no variants, which then clears
                    // subPopup.
                    setSubPopup(QuickTextEmojiAdapter.this, openTabPopup(QuickTextEmojiAdapter.this, category, holder.labelView));
                    return true;
                }
            });

            // Returns false so long-click and click handling still receive the events. On release
            // or cancel the timer stops, and an active enlarge flow shares at once with the
            // current tickCount.
            holder.labelView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (!(durationFactor == -1)) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            downPoint = new Point((int) motionEvent.getX(), (int) motionEvent.getY());
                        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                            upPoint = new Point((int) motionEvent.getX(), (int) motionEvent.getY());
                            timer.cancel();
                            int distance = (int) Math.sqrt(Math.pow(downPoint.x - upPoint.x, 2) + Math.pow(downPoint.y - upPoint.y, 2));
                            if (longPressed) {
                                timer.onFinish();
                            }
                        }
                    }
                    return false;
                }
            });
            // A plain tap commits the entry without opening any popup.
            holder.labelView.setOnClickListener(new ItemClickListener(category));

        } else {
            ExternalEmojiViewHolder holder = (ExternalEmojiViewHolder) viewHolder;
            final EmojiCategory category = items.get(position);

            // The drawable is looked up by the first image name among the package's drawables; id
            // 0 means not found.
            int id = packageContext != null ? packageContext.getResources().getIdentifier(category.getImageNames().get(0), "drawable", packageContext.getPackageName()) : 0;
            Drawable imageDrawable = null;
            if (id == 0) {
                // The image stays null so that setImageDrawable below clears any drawable left
                // from a recycled view.
                Logger.e(TAG, "emoji key id s% not found" + category.getImageNames().get(0));
            } else {
                imageDrawable = ContextCompat.getDrawable(packageContext, id);
            }

            holder.imageView.setImageDrawable(imageDrawable);
            holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed when there are no variants
                    // to show.
                    if (category.popupFlag == 0) {
                        return false;
                    }

                    setSubPopup(QuickTextEmojiAdapter.this, openTabPopup(QuickTextEmojiAdapter.this, category, holder.imageView));
                    return true;
                }
            });
            holder.imageView.setOnClickListener(new ItemClickListener(category));
        }

    }

    /**
     * Advances the growth stage by one per counted tick; the returned value is not used by its
     * callers.
     */
    public int hsndleStkPhase() {
        ++tickCount;
        return tickCount;
    }

    /**
     * Zero-duration animators snap scale back to 1 and vertical translation to 0, undoing the grow
     * animation. It also dismisses the preview, clears longPressed and resets tickCount, and runs
     * before each enlarge flow and after each share.
     */
    public void mResetEmojiAnimationsAndOthers(TextView view) {
        view.clearAnimation();
        dismissPopupWindowEAS();
        longPressed = false;
        ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f);
        ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f);
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(view, "translationY", 0.0f);
        scaleAnimX.setDuration(0);
        scaleAnimY.setDuration(0);
        transAnim.setDuration(0);
        AnimatorSet scaleAnims = new AnimatorSet();
        scaleAnims.play(scaleAnimX).with(scaleAnimY).with(transAnim);
        scaleAnims.start();
        tickCount = 1;
    }

    /**
     * Clearing the field makes repeated calls harmless and lets a new popup be stored.
     */
    private void dismissPopupWindowEAS() {
        if (emojiPopup != null) {
            emojiPopup.dismiss();
            emojiPopup = null;
        }
    }

    /**
     * Grows the text to four times its size and lifts it 194 px over tickMillis × durationFactor,
     * 900 ms by default, while a horizontal shake between ±5 px plays alongside.
     */
    public void mScaleAndTranslatePopupTextView(TextView view) {
        ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(view, "scaleX", 4.0f);
        ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(view, "scaleY", 4.0f);

        ObjectAnimator transAnim = ObjectAnimator.ofFloat(view, "translationY", -194.0f);
        ObjectAnimator shakeAnimation = ObjectAnimator.ofFloat(view, "translationX", shakeScale, 3.0f, 5.0f, 3.0f,
                shakeScale, -3.0f, -5.0f, -3.0f,
                shakeScale);
        scaleAnimX.setDuration(tickMillis * durationFactor);
        scaleAnimY.setDuration(tickMillis * durationFactor);
        transAnim.setDuration(tickMillis * durationFactor);
        // Fifty repeats plus the first pass give 51 shake passes of 50 ms each, about 2.55 s,
        // reversing direction each pass.
        shakeAnimation.setRepeatCount(50);
        shakeAnimation.setRepeatMode(ValueAnimator.REVERSE);
        shakeAnimation.setDuration(50);
        AnimatorSet scaleAnims = new AnimatorSet();
        scaleAnims.play(scaleAnimX).with(scaleAnimY).with(transAnim).with(shakeAnimation);
        scaleAnims.start();
    }

    // Return category item count.
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 for text entries and 2 for image entries; onCreateViewHolder depends on this
        // split.
        final EmojiCategory category = items.get(position);

        return category.getImageNames() == null ? 1 : 2;
    }

    /**
     * Sends the text to the input method when one is present, then records the recent entry keyed
     * by the text, using the first image name or a single space for text entries.
     */
    private void commitEmoji(EmojiCategory category) {
        if (ime != null) {
            ime.onTextInput(category.getText().toString());
        }

        if (category.getImageNames() == null) {
            commitHandler.addRecent(category.getText().toString(), category.getText().toString(), " ");
        } else {
            commitHandler.addRecent(category.getText().toString(), category.getText().toString(), category.getImageNames().get(0));
        }
    }

    private PopupWindow createTabPopup(EmojiCategory category, View anchor) {
        // Variants are loaded by category key; an empty list shows nothing and returns null.
        List<EmojiCategory> items = EmojiLoader.loadPopupEmojis(packageContext, category.getKey(), resourceMapping);

        if (items.isEmpty()) {
            return null;
        }

        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.jk_quick_text_emoji_popup_layout, null);
        PopupWindow popup = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // change background color
        GradientDrawable bg = (GradientDrawable) appContext.getResources().getDrawable(R.drawable.emoji_popup_bg_dark);
        bg.setStroke(appContext.getResources().getDimensionPixelSize(R.dimen.divider_height), palette.contentColor);
        bg.setColor(appContext.getResources().getColor(R.color.default_dark_setting_background_color));
        rootView.setBackground(bg);

        for (EmojiCategory item : items) {
            if (item.getImageNames() == null) {
                // text item
                TextView itemView = (TextView) inflater.inflate(R.layout.jk_quick_text_emoji_tab_sub_item, rootView, false);
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                params.width = params.height = cellSize;
                itemView.setLayoutParams(params);
                // Text size is half of the cell's size in sp, matching the grid cells.
                itemView.setTextSize(DisplayUtils.pxToSp(appContext, cellSize) * 2 / 4);
                itemView.setText(item.getText());
                itemView.setOnClickListener(new PopupItemClickListener(item, popup));

                // Each text variant gets its own timer with the same timing and share-then-reset
                // behaviour as a grid cell.
                CountDownTimer timer = new CountDownTimer(tickMillis * durationFactor, tickMillis) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (millisUntilFinished != 1) {
                            hsndleStkPhase();
                        }
                    }

                    @Override
                    public void onFinish() {
                        try {
                            shareBigMojiImage(item.getText().toString());
                            mResetEmojiAnimationsAndOthers(bigmojiText);
                        } catch (Exception e) {
                        }
                    }
                };

                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        try {
                            // Set bigmoji context
                            bigmojiModel = bigmojiRepo.findByEmoji(item.getText().toString());
                            enlargeSound.reset();
                            enlargeSound.setDataSource(AppPaths.getStoragePath() + bigmojiModel.getEnlargeAudioURL());
                            enlargeSound.prepare();
                            enlargeSound.start();
                            sendSound.reset();
                            sendSound.setDataSource(AppPaths.getStoragePath() + bigmojiModel.getSendAudioURL());
                            sendSound.prepare();
                        } catch (Exception ignored) {
                        }

                        try {
                            if (bigmojiModel == null || !new File(AppPaths.getStoragePath() + bigmojiModel.getEnlargeAudioURL()).exists()) {
                                defaultSound.start();
                            }
                        } catch (Exception ignored) {

                        }

                        pressStartTime = SystemClock.elapsedRealtime();
                        mResetEmojiAnimationsAndOthers(bigmojiText);
                        longPressed = true;
                        bigmojiText.setText(item.getText().toString());
                        // show pop-up window near the popup's anchor view

                        Rect anchorRect = new Rect();
                        // The preview is positioned against the grid cell that opened the variant
                        // popup, not against the variant itself.
                        anchor.getGlobalVisibleRect(anchorRect);

                        int width = anchor.getWidth() * 3;
                        int height = anchor.getHeight() * 9;

                        emojiPopup = new PopupWindow(bigmojiView, width, height, false);
                        emojiPopup.setAnimationStyle(R.style.popup_window_animation);
                        int anchorWidth = anchor.getWidth();
                        // If showing fails, the timer and grow animation are not started.
                        try {
                            // show the popup window
                            int gravity = Gravity.TOP | Gravity.START;
                            emojiPopup.showAtLocation(anchor, gravity, anchorRect.left - anchorWidth, (int) (anchorRect.top - 5.5 * anchor.getHeight()));

                            timer.start();
                            mScaleAndTranslatePopupTextView(bigmojiText);
                        } catch (Exception ignored) {
                        }

                        return true;
                    }
                });

                // Same release handling as grid cells: cancel the timer and share immediately if
                // an enlarge flow is active.
                itemView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (!(durationFactor == -1)) {
                            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                downPoint = new Point((int) motionEvent.getX(), (int) motionEvent.getY());
                            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                                upPoint = new Point((int) motionEvent.getX(), (int) motionEvent.getY());
                                timer.cancel();
                                int distance = (int) Math.sqrt(Math.pow(downPoint.x - upPoint.x, 2) + Math.pow(downPoint.y - upPoint.y, 2));
                                if (longPressed) {
                                    timer.onFinish();
                                }
                            }
                        }
                        return false;
                    }
                });

                itemView.setOnClickListener(new PopupItemClickListener(item, popup));
                rootView.addView(itemView);
            } else {
                // emoji item
                ImageView itemView = (ImageView) inflater.inflate(R.layout.jk_quick_text_external_emoji_tab_item, rootView, false);
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                params.width = params.height = cellSize;
                itemView.setLayoutParams(params);
                // Variant images use a quarter-cell padding, for example 147 / 4 = 36 px.
                itemView.setPadding(cellSize / 4, cellSize / 4, cellSize / 4, cellSize / 4);

                int id = packageContext.getResources().getIdentifier(item.getImageNames().get(0), "drawable", packageContext.getPackageName());
                Drawable imageDrawable = null;
                // A missing drawable is logged and the view shows no image.
                if (id == 0) {
                    Logger.e(TAG, "emoji key id s% not found");
                } else {
                    imageDrawable = ContextCompat.getDrawable(packageContext, id);
                }
                itemView.setImageDrawable(imageDrawable);
                itemView.setOnClickListener(new PopupItemClickListener(item, popup));
                rootView.addView(itemView);
            }
        }

        popup.setContentView(rootView);
        // Set background drawable to make it able to be closed by touching outside and by Back key.
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(ContextCompat.getDrawable(appContext, R.drawable.setting_page_selector_item_bg_selector));
        ListUtils.preparePopupWindow(popup);
        // Shown as a drop-down and then lifted two anchor heights, so it sits over and above the
        // cell; a 147 px cell gives a y offset of -294.
        popup.showAsDropDown(anchor, 0, -2 * anchor.getHeight());

        return popup;
    }

    // Dismiss a popup that shows when long press an emoji item.
    public void dismissSubPopup() {
        // Checks isShowing so that closing an already closed popup is skipped.
        if (subPopup != null && subPopup.isShowing()) {
            subPopup.dismiss();
        }
    }

    /**
     * Grid taps commit directly; no popup needs closing.
     */
    public final void onItemClick(EmojiCategory category, View view) {
        commitEmoji(category);
    }

    /**
     * Variant taps commit and then close the variant popup they came from.
     */
    public final void onPopupItemClick(EmojiCategory item, PopupWindow popup, View v) {
        commitEmoji(item);
        popup.dismiss();
    }

    // Click Listeners **************************************************************************/
    public final class PopupItemClickListener implements View.OnClickListener {
        /**
         * Both values are captured at creation, so a click always refers to the variant and popup
         * it was built with.
         */
        private final EmojiCategory item;
        private final PopupWindow popup;

        public PopupItemClickListener(EmojiCategory item, PopupWindow popup) {
            this.item = item;
            this.popup = popup;
        }

        @Override
        public void onClick(final View v) {
            onPopupItemClick(this.item, this.popup, v);
        }
    }

    public final class ItemClickListener implements View.OnClickListener {
        private final EmojiCategory item;

        public ItemClickListener(EmojiCategory item) {
            this.item = item;
        }

        @Override
        public void onClick(final View v) {
            onItemClick(this.item, v);
        }
    }

    /**
     * Holds a text cell; the label is coloured once with the palette's content colour, while the
     * more icon is toggled on each bind.
     */
    public static class MoreEmojiViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView;
        public ImageView moreIcon;

        public MoreEmojiViewHolder(View itemView, JKSettingPalettesViewParam palette) {
            super(itemView);
            moreIcon = (ImageView) itemView.findViewById(R.id.iv_more_emoji);
            labelView = (TextView) itemView.findViewById(R.id.flow_item);
            labelView.setTextColor(palette.contentColor);
        }
    }

    /**
     * Holds an image cell, found by the same view id the text layout uses for its label.
     */
    public static class ExternalEmojiViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ExternalEmojiViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.flow_item);
        }
    }

    /**
     * Builds a generated bitmap first as the fallback. With a non-empty repo and a model, it uses
     * the stored image path, switching the extension to .png for targets without GIF support
     * except one named package. An existing file with animated sharing enabled goes to
     * AnimatedShareTask; every other case, including any exception, shares the bitmap.
     */
    public void shareBigMojiImage(String word) {
        String targetPackage = LatinIME.lIme.getCurrentInputEditorInfo().packageName;

        Bitmap bitmap = BigmojiSender.createBigmojiBitmap(word, tickCount, bigmojiSize, imageQuality, durationFactor);
        try {
            if (bigmojiRepo.getCount() != 0) {
                if (bigmojiModel != null) {
                    String savedImageFile = AppPaths.getStoragePath() + bigmojiModel.getImg_url();

                    if (!BigmojiSender.supportsGif(targetPackage)) {
                        if (!targetPackage.equals("com.facebook.orca")) {
                            // For example "a/b.gif" becomes "a/b.png"; a path with no dot makes
                            // substring throw, which falls into the catch and shares the bitmap.
                            savedImageFile = savedImageFile.substring(0, savedImageFile.lastIndexOf(".")) + ".png";
                        }
                    }

                    if (new File(savedImageFile).exists()) {
                        if (Settings.getInstance().getCurrent().isAnimEmojiShare()) {
                            new AnimatedShareTask(savedImageFile).execute();
                        } else {
                            new BigmojiShareTask(bitmap).execute();
                        }
                    } else {
                        new BigmojiShareTask(bitmap).execute();
                    }
                } else {
                    // share default image
                    new BigmojiShareTask(bitmap).execute();
                }
            } else {
                // Share default image
                new BigmojiShareTask(bitmap).execute();
            }
        } catch (Exception ex) {
            // Share default image
            new BigmojiShareTask(bitmap).execute();
        }
    }

    /**
     * Watermarks or resizes the bitmap and saves it off the main thread, then shares the saved
     * file on the main thread, stops the playing sounds and plays the completion sound.
     */
    public class BigmojiShareTask extends AsyncTask<Void, Void, Void> {
        public Bitmap bitmap;
        public String packageName;
        private String savedPath;

        public BigmojiShareTask(Bitmap bitmap) {
            this.bitmap = bitmap;

            // The target package is read when the task is created, before the background work
            // runs.
            packageName = LatinIME.lIme.getCurrentInputEditorInfo().packageName;
        }

        @Override
        public Void doInBackground(Void... voids) {
            Bitmap result;
            if (Settings.getInstance().getCurrent().isShowBigmojiWatermark()) {
                result = BigmojiSender.addWatermark(bitmap, bigmojiSize, getAppContext(QuickTextEmojiAdapter.this));
            } else {
                // resize it to bigmojiSize
                result = BigmojiSender.resizeBitmap(bitmap, bigmojiSize);
            }
            // The saved path is kept per task and read in onPostExecute. bigmojiPath is also
            // updated with it.
            bigmojiPath = savedPath = BigmojiSender.saveBitmap(result, packageName);

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            BigmojiSender.shareImage(getAppContext(QuickTextEmojiAdapter.this), savedPath, null);

            try {
                // A stopped MediaPlayer must be prepared again before it can start, so the default
                // sound is re-prepared right after stopping.
                if (defaultSound.isPlaying()) {
                    defaultSound.stop();
                    defaultSound.prepare();
                }
                try {
                    if (enlargeSound.isPlaying()) {
                        enlargeSound.stop();
                    }
                } catch (Exception ignored) {
                }
                completeSound.start();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Shares an existing stored file off the main thread, then stops the enlarge sound and plays
     * the send sound prepared during the long press.
     */
    public class AnimatedShareTask extends AsyncTask<Void, Void, Void> {
        public String imagePath;

        public AnimatedShareTask(String imagePath) {
            this.imagePath = imagePath;
        }

        @Override
        public Void doInBackground(Void... voids) {
            BigmojiSender.shareImage(getAppContext(QuickTextEmojiAdapter.this), imagePath, null);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (enlargeSound.isPlaying()) {
                    enlargeSound.stop();
                }
                sendSound.start();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Gives inner tasks access to the adapter's private application context.
     */
    public static Context getAppContext(QuickTextEmojiAdapter e) {
        return e.appContext;
    }

    /**
     * Stores the popup as the one dismissSubPopup closes and returns it unchanged.
     */
    public static PopupWindow setSubPopup(QuickTextEmojiAdapter e, PopupWindow p) {
        e.subPopup = p;
        return p;
    }

    /**
     * Lets listeners reach the private createTabPopup; the result is null when the category has no
     * variants.
     */
    public static PopupWindow openTabPopup(QuickTextEmojiAdapter e, EmojiCategory category, View v) {
        return e.createTabPopup(category, v);
    }
}

package krk.joker.jokerkeyboard;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import contentserver.ContentServer;
import com.onesignal.OneSignal;
import org.json.JSONObject;
import translateserver.TranslateServer;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyboardView;
import com.android.inputmethod.latin.common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The start command (see README): runs the app in Robolectric as a phone would. The Application
 * comes from the manifest and the content and translation server stand-ins start on localhost
 * (the app's settings point at them); then the launcher activity, or the activity or service named by
 * -Dstart=class.Name (extras as -Dstart.extras=key=value,key=bool:true,key=int:3), is started (an input
 * method starts against an editor field, see startKeyboard), the main looper
 * runs, and each activity that it opens is followed. The last window is written to -Dstart.png
 * (default target/start.png) and the texts on it are printed. -Dstart.ime=on has the app's input
 * method enabled, chosen and running, and draws the keyboard below the window; -Dstart.clicks taps
 * views on the screens (see tap). Not a test: surefire runs it only when named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = {AppStart.PickerShadow.class, AppStart.SnackbarShadow.class})
public class AppStart {

    /** Robolectric's InputMethodManager shadow, which also notes that the input method picker was asked for. */
    @org.robolectric.annotation.Implements(InputMethodManager.class)
    public static class PickerShadow extends org.robolectric.shadows.ShadowInputMethodManager {
        static boolean pickerShown;

        @org.robolectric.annotation.Implementation
        protected void showInputMethodPicker() {
            pickerShown = true;
        }
    }

    /** A shadow of Material's Snackbar (its bar's base class) that notes the message of each one shown, as Robolectric notes toasts. */
    @org.robolectric.annotation.Implements(com.google.android.material.snackbar.BaseTransientBottomBar.class)
    public static class SnackbarShadow {
        static CharSequence shown;

        @org.robolectric.annotation.RealObject
        com.google.android.material.snackbar.BaseTransientBottomBar<?> bar;

        @org.robolectric.annotation.Implementation
        protected void show() {
            TextView message = bar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            shown = message == null ? null : message.getText();
            org.robolectric.util.reflector.Reflector.reflector(Bar.class, bar).show();
        }

        @org.robolectric.util.reflector.ForType(com.google.android.material.snackbar.BaseTransientBottomBar.class)
        interface Bar {
            @org.robolectric.util.reflector.Direct
            void show();
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // Frames come every few milliseconds of the clock, as on a phone, so a screen that animates
        // without end (the DIY maker's sparkles) still lets the looper rest between them.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // A phone creates the manifest's content providers when the app's process starts.
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        System.out.println("content server: " + ContentServer.writeBaseUrl(app));
        System.out.println("translation server: " + TranslateServer.writeBaseUrl(app));
        phoneMemory(app);
        PhoneImages.add(System.getProperty("start.images", ""));
        InputMethodService ime = "on".equals(System.getProperty("start.ime")) ? startIme(app) : null;
        String name = System.getProperty("start", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) {
                System.out.println("no launcher activity in the manifest yet");
                return;
            }
        } else {
            intent = new Intent().setComponent(new ComponentName(app, name));
        }
        if (!System.getProperty("start.notification", "").isEmpty()) {
            intent = openNotification(app);
            if (intent == null) {
                return;
            }
        }
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String key = pair.substring(0, eq);
                String value = pair.substring(eq + 1);
                if (value.startsWith("bool:")) {
                    intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
                } else if (value.startsWith("int:")) {
                    intent.putExtra(key, Integer.parseInt(value.substring(4)));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        if (InputMethodService.class.isAssignableFrom(type)) {
            startKeyboard(type.asSubclass(InputMethodService.class));
            return;
        }
        if (Service.class.isAssignableFrom(type)) {
            Service service = Robolectric.buildService(type.asSubclass(Service.class), intent).create().startCommand(0, 1).get();
            idle();
            System.out.println("service started: " + service.getClass().getName());
            return;
        }
        Activity activity = follow(app, open(type.asSubclass(Activity.class), intent));
        activity = tap(app, activity);
        if (ime != null && !System.getProperty("start.keys", "").isEmpty()) {
            // Then the user types in an app: -Dstart.keys are pressed on the keyboard, as with -Dstart=LatinIME.
            System.clearProperty("start.clicks");
            startKeyboard(ime.getClass());
            return;
        }
        View root = activity.getWindow().getDecorView().getRootView();
        if (ime != null) {
            showWithKeyboard(root, showKeyboard(ime, activity));
            return;
        }
        show(root);
    }

    /** Opens each activity that the current one starts, and returns the last one. */
    private static Activity follow(Application app, Activity activity) {
        for (int hops = 0; hops < 5; hops++) {
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next == null) {
                break;
            }
            if (next.getComponent() == null) {
                // An intent that leaves the app (share, a web link, WhatsApp) is printed.
                System.out.println("leaves the app: " + describe(next));
                if ("com.whatsapp.intent.action.ENABLE_STICKER_PACK".equals(next.getAction())) {
                    askStickerProvider(app, next);
                }
                continue;
            }
            Class<?> nextType;
            try {
                nextType = Class.forName(next.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                System.out.println("opens " + next.getComponent().getClassName() + ", not in the build yet");
                break;
            }
            activity = open(nextType.asSubclass(Activity.class), next);
        }
        return activity;
    }

    // ---- -Dstart.ime=on and -Dstart.clicks ----

    /**
     * -Dstart.ime=on plays the phone's input method settings: the app's input method (from the
     * manifest) is marked enabled and chosen, and the system creates it, so LatinIME.lIme is set
     * while the screens run. Its input view is created when the keyboard first shows: at the end,
     * against the last window's editor field (see showKeyboard).
     */
    private static InputMethodService startIme(Application app) throws Exception {
        ResolveInfo service = app.getPackageManager().queryIntentServices(
                new Intent(InputMethod.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0).get(0);
        InputMethodInfo info = new InputMethodInfo(service.serviceInfo.packageName, service.serviceInfo.name,
                service.loadLabel(app.getPackageManager()), null);
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        Shadows.shadowOf(imm).setInputMethodInfoList(Collections.singletonList(info));
        Shadows.shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(info));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, info.getId());
        Class<?> type = Class.forName(service.serviceInfo.name);
        InputMethodService ime = Robolectric.buildService(type.asSubclass(InputMethodService.class)).create().get();
        System.out.println("input method enabled and chosen: " + info.getId());
        return ime;
    }

    /**
     * Shows the keyboard for the activity's focused editor field (a new one when it has none), as
     * the system does when a field takes the focus: the input starts, the input view is created
     * the first time and the input view starts. Returns the laid-out input view.
     */
    private static View showKeyboard(InputMethodService ime, Activity activity) throws Exception {
        View focused = activity.getCurrentFocus();
        EditText editor = focused instanceof EditText ? (EditText) focused : new EditText(activity);
        EditorInfo info = new EditorInfo();
        InputConnection connection = editor.onCreateInputConnection(info);
        Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(ime, connection, info, false);
        View input = ime.onCreateInputView();
        // In the input method's window, as on a phone (the sparkles over the keys need one).
        ((android.view.WindowManager) ime.getApplicationContext().getSystemService(android.content.Context.WINDOW_SERVICE))
                .addView(input, new android.view.WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, android.view.WindowManager.LayoutParams.TYPE_APPLICATION, 0, 0));
        ime.onStartInputView(info, false);
        int width = ime.getResources().getDisplayMetrics().widthPixels;
        input.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        input.layout(0, 0, input.getMeasuredWidth(), input.getMeasuredHeight());
        idle();
        frames();
        return input;
    }

    /** A few frames at a phone's pace, so what animates over the keys (sparkles) is drawn part way. */
    private static void frames() {
        for (int frame = 0; frame < 20; frame++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Writes the window with the keyboard below it, as the phone shows them, and prints the texts. */
    private static void showWithKeyboard(View root, View keyboard) throws Exception {
        int height = root.getHeight() + keyboard.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), keyboard.getWidth()), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The host runs no render thread for drawable animations (a check box's tick): they show as they end.
        root.jumpDrawablesToCurrentState();
        root.draw(canvas);
        canvas.translate(0, root.getHeight());
        keyboard.draw(canvas);
        String file = System.getProperty("start.png", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file + " (window, keyboard below)");
        printTexts(root);
    }

    /**
     * -Dstart.clicks=a,b,...: taps, one after the other, the view showing text a (or the control
     * that holds it), or the view with id a for "id:name" ("id:name#2" for the third one); a shown
     * dialog is searched before the activity. Background work and the activities that a tap
     * opens are followed after each tap. Returns the last activity.
     */
    private static Activity tap(Application app, Activity activity) throws Exception {
        for (String target : System.getProperty("start.clicks", "").split(",")) {
            if (target.isEmpty()) {
                continue;
            }
            if (target.startsWith("text:")) {
                type(activity, target.substring(5));
                continue;
            }
            if (target.equals("enter")) {
                // The focused field's editor action, as the keyboard's enter (search, go) key sends it.
                EditText field = field(activity);
                System.out.println("enter" + (field == null ? ": no field on screen" : ""));
                if (field != null) {
                    field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
                }
                activity = settle(app, activity);
                continue;
            }
            String[] drag = target.startsWith("drag:") ? target.substring(5).split("@") : null;
            if (drag != null) {
                target = drag[0];
            }
            View found = null;
            // A list that a server fills may take a few seconds to show its items.
            for (int wait = 0; found == null && wait < 15; wait++) {
                if (wait > 0) {
                    idle();
                    Thread.sleep(200);
                }
                List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
                Collections.reverse(dialogs);
                for (Dialog dialog : dialogs) {
                    if (found == null && dialog.isShowing()) {
                        found = findTarget(dialog.getWindow().getDecorView(), target, new int[1]);
                    }
                }
                if (found == null) {
                    found = findTarget(activity.getWindow().getDecorView(), target, new int[1]);
                }
            }
            System.out.println("tap: " + target + (found == null ? ": not on screen" : ""));
            if (found != null && drag != null) {
                drag(found, drag[1]);
                for (int i = 0; i < 15; i++) {
                    idle();
                    Thread.sleep(200);
                }
                continue;
            }
            while (found != null && !found.hasOnClickListeners() && found.getParent() instanceof View
                    && !(found.getParent() instanceof android.widget.AdapterView)) {
                found = (View) found.getParent();
            }
            if (found == null) {
                break;
            }
            if (found.getParent() instanceof android.widget.AdapterView) {
                // An item of a list or grid (e.g. a picture in the image picker).
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) found.getParent();
                int position = list.getPositionForView(found);
                list.performItemClick(found, position, list.getItemIdAtPosition(position));
            } else {
                found.performClick();
            }
            activity = settle(app, activity);
        }
        return activity;
    }

    /** After a tap: its background work runs, a toast it shows is printed and the screens it opens or finishes are followed. */
    private static Activity settle(Application app, Activity activity) throws Exception {
        for (int i = 0; i < 15; i++) {
            idle();
            Thread.sleep(200);
        }
        // A message the tap shows in a toast is printed too.
        if (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            org.robolectric.shadows.ShadowToast.reset();
        }
        // And one it shows in a Snackbar.
        if (SnackbarShadow.shown != null) {
            System.out.println("snackbar: " + SnackbarShadow.shown);
            SnackbarShadow.shown = null;
        }
        // The phone's input method picker (a system dialog) that the tap asked for.
        if (PickerShadow.pickerShown) {
            System.out.println("input method picker shown");
            PickerShadow.pickerShown = false;
        }
        return back(follow(app, activity));
    }

    private static View findTarget(View view, String target, int[] seen) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        boolean match;
        if (target.startsWith("id:")) {
            String[] name = target.substring(3).split("#");
            match = view.getId() != View.NO_ID && view.getResources().getIdentifier(name[0], "id", view.getContext().getPackageName()) == view.getId()
                    && seen[0]++ == (name.length > 1 ? Integer.parseInt(name[1]) : 0);
        } else {
            match = (view instanceof TextView && target.contentEquals(((TextView) view).getText()))
                    || target.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription());
        }
        if (match) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findTarget(((ViewGroup) view).getChildAt(i), target, seen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** As the system does, the keyboard is told when the editor's cursor or selection has moved. */
    private static void updateSelection(InputMethodService ime, EditText editor, int[] selection) {
        int start = editor.getSelectionStart(), end = editor.getSelectionEnd();
        if (start != selection[0] || end != selection[1]) {
            ime.onUpdateSelection(selection[0], selection[1], start, end,
                    android.view.inputmethod.BaseInputConnection.getComposingSpanStart(editor.getText()),
                    android.view.inputmethod.BaseInputConnection.getComposingSpanEnd(editor.getText()));
            selection[0] = start;
            selection[1] = end;
        }
    }

    /**
     * Starts the input method against an editor field, shows its input view, presses the keys of
     * -Dstart.keys (comma-separated: letters, or space, delete, shift, enter) on the key view by
     * touch, and prints what the editor holds.
     */
    private static void startKeyboard(Class<? extends InputMethodService> type) throws Exception {
        InputMethodService ime = Robolectric.buildService(type).create().get();
        startQuickText(ime);
        // The editor is in an app's window and has the focus, as on a phone: key events that the
        // keyboard sends through the input connection (the selector's arrows, Delete) reach it.
        org.robolectric.android.controller.ActivityController<Activity> editorApp = Robolectric.buildActivity(Activity.class).setup();
        EditText editor = new EditText(editorApp.get());
        editorApp.get().setContentView(editor);
        idle();
        editorApp.windowFocusChanged(true);
        editor.requestFocus();
        // A text field that asks for capitals at the start of each sentence, as a message field does.
        editor.setInputType(editor.getInputType() | android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        EditorInfo info = new EditorInfo();
        InputConnection connection = editor.onCreateInputConnection(info);
        // As the system does, the editor's app is named (what the keyboard sends goes to it).
        info.packageName = editor.getContext().getPackageName();
        Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(ime, connection, info, false);
        View input = ime.onCreateInputView();
        // As on a phone, the input view is in the input method's window (its pagers and popups need one),
        // inside the window's content view, where the keyboard puts its key previews and effects.
        android.widget.FrameLayout content = new android.widget.FrameLayout(ime);
        content.setId(android.R.id.content);
        content.addView(input);
        android.view.WindowManager.LayoutParams window = new android.view.WindowManager.LayoutParams();
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ((android.view.WindowManager) ime.getApplicationContext().getSystemService(android.content.Context.WINDOW_SERVICE))
                .addView(content, window);
        ime.onStartInputView(info, false);
        int width = ime.getResources().getDisplayMetrics().widthPixels;
        input.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        input.layout(0, 0, input.getMeasuredWidth(), input.getMeasuredHeight());
        idle();
        KeyboardView keys = find(input, KeyboardView.class);
        int[] selection = {editor.getSelectionStart(), editor.getSelectionEnd()};
        for (String name : System.getProperty("start.keys", "").split(",")) {
            updateSelection(ime, editor, selection);
            openedByKeyboard();
            if (name.isEmpty() || keys == null) {
                continue;
            }
            if (name.equals("slide")) {
                slide(keys);
                continue;
            }
            if (name.startsWith("down:")) {
                holdKey(keys, name.substring(5));
                continue;
            }
            if (menuKey(ime, input, keys, name) || quickTextKey(ime, input, keys, name) || listKey(input, name)) {
                continue;
            }
            touchKey(keys, keyCode(name), 0, 40);
            idle();
            printSound();
        }
        updateSelection(ime, editor, selection);
        Activity opened = openedByKeyboard();
        if (!System.getProperty("start.keys", "").matches(".*down:[^,]*")) {
            fadePreviews(input);
            // After the last key the keyboard's animations run on, as with no key pressed.
            frames();
        }
        // A menu page that closes fades out, and the phone's drawing lets it go at the fade's end: here
        // the fade runs on the looper's frames, but nothing draws it, so the page goes now.
        ViewGroup pages = find(input, krk.joker.jokerkeyboard.setting.JKSettingPageViewContainer.class);
        if (pages != null) {
            pages.clearDisappearingChildren();
        }
        System.out.println("input method: " + type.getName());
        System.out.println("editor: " + editor.getText());
        printMenuState(editor, keys);
        printQuickText(input);
        // The keyboard's window, as high as its input view, with the key previews over it.
        layout(input.getRootView(), input.getWidth());
        show(opened != null ? opened.getWindow().getDecorView().getRootView() : input.getRootView());
    }

    private static int keyCode(String name) {
        return name.equals("space") ? Constants.CODE_SPACE : name.equals("delete") ? Constants.CODE_DELETE
                : name.equals("shift") ? Constants.CODE_SHIFT : name.equals("enter") ? Constants.CODE_ENTER
                // "comma" types ',' (which separates the start keys); "123" is the key of the symbols page (and its ABC key back).
                : name.equals("comma") ? ',' : name.equals("123") ? Constants.CODE_SWITCH_ALPHA_SYMBOL : name.charAt(0);
    }

    /**
     * down:k presses key k and holds it (the last start key): the screenshot shows its preview and
     * the theme's key effect while it is down (a tenth of a second into the press).
     */
    private static void holdKey(KeyboardView keys, String name) throws Exception {
        fadePreviews(keys);
        touchKey(keys, keyCode(name), 0, -1);
        // The key's new effect loads its animation on a background thread and shows it at a frame
        // after that: the hold lets this work finish before its tenth of a second runs.
        com.airbnb.lottie.LottieAnimationView effect = find(find(keys.getRootView(),
                com.android.inputmethod.keyboard.internal.DrawingPreviewPlacerView.class), com.airbnb.lottie.LottieAnimationView.class);
        boolean[] loaded = {effect == null};
        if (effect != null) {
            effect.addLottieOnCompositionLoadedListener(composition -> loaded[0] = true);
        }
        for (int wait = 0; !loaded[0] && wait < 200; wait++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View input = keys.getRootView();
        layout(input, input.getWidth());
        printSound();
    }

    /**
     * The previews of the keys released have faded out by now, as on a phone (here the frames of
     * their fade don't come before the next touch).
     */
    private static void fadePreviews(View keyboard) {
        ViewGroup placer = find(keyboard.getRootView(), com.android.inputmethod.keyboard.internal.DrawingPreviewPlacerView.class);
        if (placer != null) {
            placer.removeAllViews();
        }
    }

    /** The sound file that the keyboard's sound pool last reported loaded. */
    private static String soundLoaded;

    /**
     * The keyboard's key sound, when a key press played one: sound: <file>. A sound file that the
     * press began to load reports itself loaded, as the phone's sound pool does.
     */
    private static void printSound() throws Exception {
        Object feedback = com.android.inputmethod.latin.AudioAndHapticFeedbackManager.getInstance();
        java.lang.reflect.Field pool = feedback.getClass().getDeclaredField("mSoundPool");
        java.lang.reflect.Field path = feedback.getClass().getDeclaredField("mLoadedSoundPath");
        pool.setAccessible(true);
        path.setAccessible(true);
        if (pool.get(feedback) != null && path.get(feedback) != null && !path.get(feedback).equals(soundLoaded)) {
            soundLoaded = (String) path.get(feedback);
            Shadows.shadowOf((android.media.SoundPool) pool.get(feedback)).notifyPathLoaded(soundLoaded, true);
        }
        if (pool.get(feedback) != null && Shadows.shadowOf((android.media.SoundPool) pool.get(feedback)).wasPathPlayed((String) path.get(feedback))) {
            System.out.println("sound: " + path.get(feedback));
            Shadows.shadowOf((android.media.SoundPool) pool.get(feedback)).clearPlayed();
        }
    }

    /**
     * A finger on the key of the code: down in its middle, slid right by slideBy px halfway, and up
     * after upAfter ms (held, when negative).
     */
    private static void touchKey(KeyboardView keys, int code, float slideBy, long upAfter) {
        Key key = keys.getKeyboard().getKey(code);
        float x = key.getX() + key.getWidth() / 2f;
        float y = key.getY() + key.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        keys.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        if (slideBy != 0) {
            keys.onTouchEvent(MotionEvent.obtain(now, now + upAfter / 2, MotionEvent.ACTION_MOVE, x + slideBy, y, 0));
        }
        if (upAfter >= 0) {
            keys.onTouchEvent(MotionEvent.obtain(now, now + upAfter, MotionEvent.ACTION_UP, x + slideBy, y, 0));
        }
    }

    /**
     * slide: the finger goes down on the space bar and slides right, as the user does to switch
     * the keyboard's language; the language that the keyboard then types is printed.
     */
    private static void slide(KeyboardView keys) {
        touchKey(keys, Constants.CODE_SPACE, 48 * keys.getResources().getDisplayMetrics().density, 200);
        idle();
        System.out.println("language: " + keys.getKeyboard().mId.subtype.getMiddleDisplayName());
    }

    /**
     * The start keys of the keyboard's menu: "settings" (the menu key), "voice" (the voice key),
     * "tap:Text" (taps what shows Text on the keyboard, e.g. a menu item, a clipboard entry,
     * "Paste", "Select all", "+", or "tap:id:name" as -Dstart.clicks does), "clip:Text" (Text copied on the phone, as another app would) and
     * "wait" (a second for a request, e.g. a translation).
     */
    private static boolean menuKey(InputMethodService ime, View input, KeyboardView keys, String name) throws Exception {
        if (name.equals("settings") || name.equals("voice")) {
            touchKey(keys, name.equals("settings") ? Constants.CODE_SETTINGS : Constants.CODE_SHORTCUT, 0, 40);
        } else if (name.startsWith("tap:")) {
            View view = findTarget(input, name.substring(4), new int[1]);
            while (view != null && !view.hasOnClickListeners()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view == null && tapPad(input, name.substring(4))) {
                System.out.println("pad: " + name.substring(4));
            } else if (view == null && tapPopupItem(name.substring(4))) {
                System.out.println("picked " + name.substring(4));
            } else if (view == null) {
                System.out.println("nothing shows " + name.substring(4));
            } else {
                view.performClick();
            }
        } else if (name.startsWith("clip:")) {
            ((ClipboardManager) ime.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("copied", name.substring(5)));
        } else if (name.equals("wait")) {
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
        } else {
            return false;
        }
        idle();
        int width = ime.getResources().getDisplayMetrics().widthPixels;
        input.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        input.layout(0, 0, input.getMeasuredWidth(), input.getMeasuredHeight());
        idle();
        return true;
    }

    /**
     * tap:Select, tap:down, tap:left, tap:up, tap:right: a finger on the selector's round pad, on
     * its centre (Select) or on its ring's arrow that points that way.
     */
    private static boolean tapPad(View input, String part) {
        krk.joker.jokerkeyboard.view.JKOptionSelectorView pad = find(input, krk.joker.jokerkeyboard.view.JKOptionSelectorView.class);
        int arrow = java.util.Arrays.asList("down", "left", "up", "right").indexOf(part);
        if (pad == null || (arrow < 0 && !part.equals(pad.getContext().getString(R.string.melons_selector_select)))) {
            return false;
        }
        // The ring's arrows are a quarter each, from the bottom clockwise; Select is the centre.
        double angle = Math.toRadians(90 + arrow * 90);
        float distance = arrow < 0 ? 0 : Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        float x = pad.getWidth() / 2f + (float) Math.cos(angle) * distance;
        float y = pad.getHeight() / 2f + (float) Math.sin(angle) * distance;
        long now = SystemClock.uptimeMillis();
        pad.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        pad.onTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y, 0));
        return true;
    }

    /** Taps the item with the given text in the list of the popup shown last (e.g. the translator's languages). */
    private static boolean tapPopupItem(String text) {
        android.widget.PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing() || !(popup.getContentView() instanceof android.widget.AdapterView)) {
            return false;
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) popup.getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                return list.performItemClick(null, i, list.getAdapter().getItemId(i));
            }
        }
        return false;
    }

    private static void printMenuState(EditText editor, KeyboardView keys) {
        if (editor.getSelectionStart() != editor.getSelectionEnd()) {
            // A selection made leftwards ends before it starts.
            System.out.println("selected: " + editor.getText().subSequence(Math.min(editor.getSelectionStart(), editor.getSelectionEnd()),
                    Math.max(editor.getSelectionStart(), editor.getSelectionEnd())));
        }
        if (keys != null && keys.getKeyboard() != null) {
            System.out.println("keyboard height: " + keys.getKeyboard().mOccupiedHeight + " px");
        }
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (opened != null && opened.getComponent() != null) {
            System.out.println("opens: " + opened.getComponent().getClassName());
        }
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity open(Class<? extends Activity> type, Intent intent) {
        System.out.println("activity: " + type.getName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        OPENED.add(activity);
        idle();
        return activity;
    }

    // ---- screens that finish, the phone's pictures and typing (-Dstart.images, text: in -Dstart.clicks) ----

    /** The activities opened, in order; a finished one is taken off and the one below shows again. */
    private static final List<Activity> OPENED = new ArrayList<>();

    /**
     * As on a phone, a screen that finishes goes back to the one below it, which gets the finished
     * screen's result when it started it for one (e.g. the picked image, or the editor's export).
     */
    private static Activity back(Activity activity) {
        while (activity.isFinishing() && OPENED.size() > 1) {
            OPENED.remove(activity);
            Activity below = OPENED.get(OPENED.size() - 1);
            System.out.println("back to: " + below.getClass().getName());
            try {
                Shadows.shadowOf(below).receiveResult(activity.getIntent(),
                        Shadows.shadowOf(activity).getResultCode(), Shadows.shadowOf(activity).getResultIntent());
            } catch (RuntimeException notForResult) {
                // Started without asking for a result.
            }
            for (int i = 0; i < 15; i++) {
                idle();
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    break;
                }
            }
            activity = follow(RuntimeEnvironment.getApplication(), below);
        }
        return activity;
    }

    /**
     * drag:Target@DXxDY (e.g. @40x-20) drags the finger from the middle of the target by dx,dy pixels, through
     * the window as a touch screen does (e.g. a layer moved, its resize handle pulled, a colour bar).
     */
    public static void drag(View view, String by) throws Exception {
        String[] d = by.split("x");
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++) {
            Thread.sleep(60);
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + Float.parseFloat(d[0]) * step / 5, y + Float.parseFloat(d[1]) * step / 5, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x + Float.parseFloat(d[0]), y + Float.parseFloat(d[1]), 0));
    }

    /** text:Words types the words into the field that has the focus (else the first field shown), as the user does. */
    private static void type(Activity activity, String words) {
        EditText field = field(activity);
        System.out.println("type: " + words + (field == null ? ": no field on screen" : ""));
        if (field != null) {
            field.setText(words);
            field.setSelection(field.length());
            idle();
        }
    }

    /** The field that has the focus: a shown dialog's first field, else the window's focused field (or its first one). */
    private static EditText field(Activity activity) {
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        EditText field = null;
        for (Dialog dialog : dialogs) {
            if (field == null && dialog.isShowing()) {
                field = find(dialog.getWindow().getDecorView(), EditText.class);
            }
        }
        View focused = activity.getCurrentFocus();
        if (field == null) {
            field = focused instanceof EditText ? (EditText) focused : find(activity.getWindow().getDecorView(), EditText.class);
        }
        return field;
    }

    /**
     * The phone's pictures, as the media store lists them to the image picker: -Dstart.images=a.png,...
     * (paths of image files; a relative path is taken from the working folder).
     */
    public static class PhoneImages extends ContentProvider {
        static final List<String> PATHS = new ArrayList<>();

        static void add(String paths) {
            for (String path : paths.split(",")) {
                if (!path.isEmpty()) {
                    PATHS.add(new java.io.File(path).getAbsolutePath());
                }
            }
            if (!PATHS.isEmpty()) {
                Robolectric.setupContentProvider(PhoneImages.class, android.provider.MediaStore.AUTHORITY);
            }
        }

        /** Lists the one image in a test: the media store as the picker reads it. */
        public static void set(String path) {
            PATHS.clear();
            add(path);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor images = new android.database.MatrixCursor(projection);
            for (int i = PATHS.size() - 1; i >= 0; i--) {
                java.io.File file = new java.io.File(PATHS.get(i));
                images.addRow(new Object[]{(long) i + 1, file.getName(), file.getAbsolutePath()});
            }
            return images;
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Runs the main looper, with its clock moved on a few seconds for delayed tasks. */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Writes the view to the PNG file and prints the texts that it shows. */
    static void show(View root) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The host runs no render thread for drawable animations (a check box's tick): they show as they end.
        root.jumpDrawablesToCurrentState();
        root.draw(canvas);
        // The dialog shown last is drawn over the window, in its middle, as the phone shows it.
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            top = dialog.isShowing() ? dialog : top;
        }
        if (top != null && top.getWindow().getDecorView().getWidth() > 0) {
            View decor = top.getWindow().getDecorView();
            canvas.save();
            canvas.translate((width - decor.getWidth()) / 2f, (height - decor.getHeight()) / 2f);
            decor.draw(canvas);
            canvas.restore();
        }
        String file = System.getProperty("start.png", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
        printTexts(root);
        // A dialog still showing over the window (e.g. a picker that a tap opened) is printed too.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("dialog: " + dialog.getClass().getName());
                printTexts(dialog.getWindow().getDecorView());
            }
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("text: " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    // ---- the keyboard's quick-text panel and text stickers (-Dstart.keys names) ----

    /**
     * The GIF service stand-in starts and the keyboard's "giphy_url" setting points at it; the text
     * sticker fonts are on storage, as the main screen's first run leaves them (JKCopyDataActivity).
     */
    private static void startQuickText(InputMethodService ime) throws Exception {
        System.out.println("GIF service: " + giphyserver.GiphyServer.writeBaseUrl(ime));
        com.talnovik.JKCopyDataActivity.copyFonts(ime);
    }

    /**
     * The key names of the quick-text panel: emoji (the emoji key), page:N (the panel's tab N: 0
     * emoji, 1 stickers, 2 GIFs, 3 emoji art, 4 kaomoji), subpage:N (tab N of that page), item:N
     * (the N-th item of the list showing; a sticker sent is printed), abc (the panel's keyboard button), gifsearch (the GIF
     * page's search button; the letters then type the search word, enter searches), sticker:N (the
     * N-th text sticker offered above the keys for the word being typed). False for other names.
     */
    private static boolean quickTextKey(InputMethodService ime, View input, KeyboardView keys, String name) throws Exception {
        View panel = input.findViewById(R.id.quick_text_container);
        String[] parts = name.split(":");
        int n = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        if (name.equals("emoji")) {
            touchKey(keys, Constants.CODE_EMOJI, 0, 40);
        } else if (parts[0].equals("page")) {
            ((com.google.android.material.tabs.TabLayout) panel.findViewById(R.id.tl_quick_text_dark)).getTabAt(n).select();
        } else if (parts[0].equals("subpage")) {
            ((com.google.android.material.tabs.TabLayout) currentPage(panel, R.id.quick_text_keyboards_pager)
                    .findViewById(R.id.tl_sub_quick_text)).getTabAt(n).select();
        } else if (parts[0].equals("item")) {
            View list = find(currentPage(currentPage(panel, R.id.quick_text_keyboards_pager), R.id.quick_text_sub_keyboards_pager),
                    androidx.recyclerview.widget.RecyclerView.class);
            click(((ViewGroup) list).getChildAt(n));
            if (((androidx.viewpager.widget.ViewPager) panel.findViewById(R.id.quick_text_keyboards_pager)).getCurrentItem() == 1) {
                // a sticker goes to the editor's app from a background thread
                for (int i = 0; i < 20; i++) {
                    idle();
                    Thread.sleep(100);
                }
                printSent();
            }
        } else if (name.equals("abc")) {
            click(panel.findViewById(R.id.quick_keys_popup_close));
        } else if (name.equals("gifsearch")) {
            click(currentPage(panel, R.id.quick_text_keyboards_pager).findViewById(R.id.gif_search));
        } else if (parts[0].equals("sticker")) {
            krk.joker.jokerkeyboard.text_sticker.TextStickerPopup strip = ((com.android.inputmethod.latin.LatinIME) ime).getTextStickerPopup();
            View style = null;
            if (strip != null) {
                layout(strip.contentView, 1080);
                style = ((ViewGroup) strip.contentView.findViewById(R.id.rv_txt_stk)).getChildAt(n);
            }
            // None without a word typed, nor past the last style.
            if (style == null) {
                System.out.println("no text sticker offered");
                return true;
            }
            click(style);
            for (int i = 0; i < 20; i++) {
                idle();
                Thread.sleep(100);
            }
            printSent();
        } else {
            return false;
        }
        for (int i = 0; i < 10; i++) {
            idle();
            layout(input, input.getWidth());
            Thread.sleep(50);
        }
        // A sticker that an item sends to the editor's app is printed, as sticker:N and hold:N print theirs.
        Intent sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (parts[0].equals("item") && sent != null && sent.hasExtra(Intent.EXTRA_STREAM)) {
            printSent();
        }
        return true;
    }

    /** The page that a pager under the view shows now. */
    private static View currentPage(View view, int pagerId) throws Exception {
        androidx.viewpager.widget.ViewPager pager = view.findViewById(pagerId);
        java.lang.reflect.Field position = androidx.viewpager.widget.ViewPager.LayoutParams.class.getDeclaredField("position");
        position.setAccessible(true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (position.getInt(pager.getChildAt(i).getLayoutParams()) == pager.getCurrentItem()) {
                return pager.getChildAt(i);
            }
        }
        return pager;
    }

    /** Clicks the view, or the first of its descendants that takes clicks. */
    private static boolean click(View view) {
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void layout(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    // ---- screens that the keyboard opens (boost tools, bigmoji download) and bigmojis sent ----

    /**
     * The phone's memory as ActivityManager.getMemoryInfo reports it: this machine's total and
     * available memory (/proc/meminfo), which the RAM boost screen shows.
     */
    private static void phoneMemory(Application app) throws Exception {
        java.io.File meminfo = new java.io.File("/proc/meminfo");
        android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
        for (String line : meminfo.exists() ? java.nio.file.Files.readAllLines(meminfo.toPath()) : new ArrayList<String>()) {
            String[] parts = line.split("\\s+");
            if (parts[0].equals("MemTotal:")) {
                memory.totalMem = Long.parseLong(parts[1]) * 1024;
            } else if (parts[0].equals("MemAvailable:")) {
                memory.availMem = Long.parseLong(parts[1]) * 1024;
            }
        }
        Shadows.shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    /**
     * The screen that the last key opened (a menu item such as Boost, the emoji page's bigmoji
     * download banner), opened as the system does and given time for its work and animations;
     * -Dstart.clicks tap on the first such screen. Null when the key opened none.
     */
    private static Activity openedByKeyboard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = Shadows.shadowOf(app).peekNextStartedActivity();
        if (next != null && next.getComponent() == null) {
            // An intent that leaves the app (e.g. the menu's Feedback: the store page) is printed.
            return follow(app, null);
        }
        if (next == null || next.getComponent() == null) {
            return null;
        }
        Activity activity = follow(app, null);
        for (int i = 0; activity != null && i < 15; i++) {
            idle();
            Thread.sleep(200);
        }
        activity = activity == null ? null : tap(app, activity);
        System.clearProperty("start.clicks");
        return activity;
    }

    /**
     * scroll moves the keyboard's menu down by its height (its last items: Cooling, Boost,
     * Battery...). hold:N long-presses the N-th emoji of the list showing, as the user does to send
     * it big: the bigmoji grows until the press ends, then goes to the editor's app (printed as
     * sent: ...).
     */
    private static boolean listKey(View input, String name) throws Exception {
        if (name.equals("scroll")) {
            View menu = input.findViewById(R.id.setting_page_content);
            menu.scrollBy(0, menu.getHeight());
            idle();
            layout(input, input.getWidth());
            return true;
        }
        if (!name.startsWith("hold:")) {
            return false;
        }
        View panel = input.findViewById(R.id.quick_text_container);
        View list = find(currentPage(currentPage(panel, R.id.quick_text_keyboards_pager), R.id.quick_text_sub_keyboards_pager),
                androidx.recyclerview.widget.RecyclerView.class);
        ((ViewGroup) list).getChildAt(Integer.parseInt(name.substring(5))).findViewById(R.id.flow_item).performLongClick();
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(100);
        }
        printSent();
        return true;
    }

    private static int sentCount;

    /**
     * What the keyboard sent to the editor's app (a sticker, a text sticker, a bigmoji) is printed
     * (sent: type address) and its picture written to target/sent-N.png, so it can be looked at.
     */
    private static void printSent() throws Exception {
        Intent sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Uri stream = sent == null ? null : sent.getParcelableExtra(Intent.EXTRA_STREAM);
        System.out.println("sent: " + (sent == null ? "nothing" : sent.getType() + " " + stream));
        if (stream == null) {
            return;
        }
        Bitmap picture;
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream)) {
            picture = android.graphics.BitmapFactory.decodeStream(in);
        }
        String file = "target/sent-" + (++sentCount) + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("written: " + file);
    }

    /** Prints the items of the list that the quick-text panel shows (their texts, or a GIF's address). */
    private static void printQuickText(View input) throws Exception {
        View panel = input.findViewById(R.id.quick_text_container);
        if (panel.getVisibility() != View.VISIBLE) {
            return;
        }
        View list = find(currentPage(currentPage(panel, R.id.quick_text_keyboards_pager), R.id.quick_text_sub_keyboards_pager),
                androidx.recyclerview.widget.RecyclerView.class);
        for (int i = 0; list != null && i < ((ViewGroup) list).getChildCount(); i++) {
            View item = ((ViewGroup) list).getChildAt(i);
            TextView text = find(item, TextView.class);
            System.out.println("panel item: " + (text != null ? text.getText() : item.getContentDescription()));
        }
    }
    // ---- taps and notifications (-Dstart.clicks, -Dstart.notification) ----

    /**
     * -Dstart.notification=key=value,...: the push service stand-in hands the app's handler an
     * opened notification with that data, as the service does when the user taps one; returns the
     * intent that it starts, or null.
     */
    private static Intent openNotification(Application app) throws Exception {
        String data = System.getProperty("start.notification", "");
        if (data.isEmpty()) {
            return null;
        }
        JSONObject json = new JSONObject();
        for (String pair : data.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                json.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        System.out.println("notification opened: " + json);
        OneSignal.openNotification(json);
        idle();
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        if (next != null && next.getComponent() == null) {
            System.out.println("leaves the app: " + describe(next));
            return null;
        }
        return next;
    }

    /** What WhatsApp does with the intent: reads the pack's metadata and stickers from the provider. */
    private static void askStickerProvider(Application app, Intent intent) {
        String base = "content://" + intent.getStringExtra("sticker_pack_authority") + "/";
        String id = intent.getStringExtra("sticker_pack_id");
        for (String path : new String[]{"metadata/" + id, "stickers/" + id}) {
            try (Cursor cursor = app.getContentResolver().query(Uri.parse(base + path), null, null, null, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    StringBuilder row = new StringBuilder("provider " + path + ":");
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        row.append(" ").append(cursor.getColumnName(i)).append("=").append(cursor.getString(i));
                    }
                    System.out.println(row);
                }
            }
        }
    }

    private static Class<?> classOrNull(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    static String describe(Intent intent) {
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getPackage() != null) {
            text.append(" to ").append(intent.getPackage());
        }
        if (intent.getData() != null) {
            text.append(" ").append(intent.getData());
        }
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                text.append(" ").append(key).append("=").append(intent.getExtras().get(key));
            }
        }
        return inner == null ? text.toString() : text + " (" + describe(inner) + ")";
    }
}

package krk.joker.jokerkeyboard;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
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
import android.view.WindowManagerGlobal;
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

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): runs the app in Robolectric as a phone would. The Application
 * comes from the manifest and the content and translation server stand-ins start on localhost
 * (the app's settings point at them); then the launcher activity, or the activity or service named by
 * -Dstart=class.Name (extras as -Dstart.extras=key=value,key=bool:true,key=int:3), is started (an input
 * method starts against an editor field, see startKeyboard), the main looper
 * runs, and each activity that it opens is followed. The last window is written to -Dstart.png
 * (default target/start.png) and the texts on it are printed. Not a test: surefire runs it only
 * when named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // A phone creates the manifest's content providers when the app's process starts.
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        System.out.println("content server: " + ContentServer.writeBaseUrl(app));
        System.out.println("translation server: " + TranslateServer.writeBaseUrl(app));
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
        Activity activity = open(type.asSubclass(Activity.class), intent);
        for (int hops = 0; hops < 5; hops++) {
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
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
        activity = clickThrough(app, activity);
        show(topWindow(activity));
    }

    /**
     * Starts the input method against an editor field, shows its input view, presses the keys of
     * -Dstart.keys (comma-separated: letters, or space, delete, shift, enter) on the key view by
     * touch, and prints what the editor holds.
     */
    private static void startKeyboard(Class<? extends InputMethodService> type) throws Exception {
        InputMethodService ime = Robolectric.buildService(type).create().get();
        EditText editor = new EditText(ime);
        EditorInfo info = new EditorInfo();
        InputConnection connection = editor.onCreateInputConnection(info);
        Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(ime, connection, info, false);
        View input = ime.onCreateInputView();
        ime.onStartInputView(info, false);
        int width = ime.getResources().getDisplayMetrics().widthPixels;
        input.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        input.layout(0, 0, input.getMeasuredWidth(), input.getMeasuredHeight());
        idle();
        KeyboardView keys = find(input, KeyboardView.class);
        for (String name : System.getProperty("start.keys", "").split(",")) {
            if (name.isEmpty() || keys == null) {
                continue;
            }
            int code = name.equals("space") ? Constants.CODE_SPACE : name.equals("delete") ? Constants.CODE_DELETE
                    : name.equals("shift") ? Constants.CODE_SHIFT : name.equals("enter") ? Constants.CODE_ENTER : name.charAt(0);
            Key key = keys.getKeyboard().getKey(code);
            float x = key.getX() + key.getWidth() / 2f;
            float y = key.getY() + key.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            keys.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            keys.onTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y, 0));
            idle();
        }
        System.out.println("input method: " + type.getName());
        System.out.println("editor: " + editor.getText());
        show(input);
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
        idle();
        return activity;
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
        root.draw(new Canvas(bitmap));
        String file = System.getProperty("start.png", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
        printTexts(root);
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

    /**
     * -Dstart.clicks=a,b,...: each is a view's visible text (or content description), or @id/name,
     * with #n for the n-th such view; it is tapped on the top window (a showing dialog first),
     * then the looper runs and the activity that the tap opens is followed (a finished one gives
     * way to the one below it). Intents that leave the app are printed.
     */
    private static Activity clickThrough(Application app, Activity activity) throws Exception {
        List<Activity> stack = new ArrayList<>();
        stack.add(activity);
        for (String click : System.getProperty("start.clicks", "").split(",")) {
            if (click.isEmpty()) {
                continue;
            }
            String name = click;
            int nth = 1;
            int hash = click.lastIndexOf('#');
            if (hash > 0) {
                name = click.substring(0, hash);
                nth = Integer.parseInt(click.substring(hash + 1));
            }
            View root = topWindow(activity);
            List<View> found = new ArrayList<>();
            collect(root, name, found);
            if (found.size() < nth) {
                System.out.println("tap " + click + ": no such view on " + activity.getClass().getSimpleName());
                continue;
            }
            View target = found.get(nth - 1);
            View clickable = target;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            System.out.println("tap: " + click);
            (clickable.isClickable() ? clickable : target).performClick();
            settle();
            for (Intent next; (next = Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
                Class<?> type = next.getComponent() == null ? null : classOrNull(next.getComponent().getClassName());
                if (type == null || !Activity.class.isAssignableFrom(type)) {
                    System.out.println(next.getComponent() == null ? "leaves the app: " + describe(next)
                            : "opens " + next.getComponent().getClassName() + ", not in the build yet");
                    if ("com.whatsapp.intent.action.ENABLE_STICKER_PACK".equals(next.getAction())) {
                        askStickerProvider(app, next);
                    }
                    continue;
                }
                activity = open(type.asSubclass(Activity.class), next);
                stack.add(activity);
                settle();
            }
            while (activity.isFinishing() && stack.size() > 1) {
                stack.remove(stack.size() - 1);
                activity = stack.get(stack.size() - 1);
                System.out.println("back to: " + activity.getClass().getName());
            }
        }
        return activity;
    }

    /** Runs the looper a few times over four seconds, so answers from the servers' threads arrive. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 16; i++) {
            idle();
            Thread.sleep(250);
        }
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

    /** The window on top: the last one added to the window manager that shows, else the activity's. */
    static View topWindow(Activity activity) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View view = windows.getRootView(names[i]);
            if (view != null && view.isShown() && view.getWidth() > 0) {
                return view;
            }
        }
        return activity.getWindow().getDecorView().getRootView();
    }

    private static void collect(View view, String name, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (name.startsWith("@id/")) {
            if (view.getId() != View.NO_ID && view.getResources() != null
                    && name.substring(4).equals(idName(view))) {
                found.add(view);
            }
        } else if ((view instanceof TextView && name.contentEquals(((TextView) view).getText()))
                || name.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), name, found);
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "";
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

package com.mibevo.answer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.mibevo.answer.feature.guide.GuideActivity;
import com.mibevo.answer.feature.main.MainActivity;
import com.mibevo.answer.feature.splash.SplashActivity;
import com.mibevo.answer.request.HttpController;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import server.StubServer;

/**
 * Runs the app under Robolectric as Android's activity manager would: starts the launcher, opens
 * each activity the app starts (MainActivity as singleTask), hands results back to the starter,
 * destroys finished activities, and lets real time pass for the app's timers and network calls.
 * Intents without a component (camera, gallery, dial) are kept for the caller ({@link #answer}, {@link #lastExternal}).
 */
public class AppDriver {
    /**
     * Has to equal the port in the app's base_url, or the app's requests miss the stub server.
     */
    public static final int PORT = 8089;
    private static StubServer sServer;
    /** Drivers of earlier tests: their activities are destroyed before a new test's app starts. */
    private static final List<AppDriver> sDrivers = new ArrayList<>();
    private final Application mApplication = RuntimeEnvironment.getApplication();

    private final List<Entry> mStack = new ArrayList<>();
    /** Finished activities, paused; destroyed a little later, as Android does once the one below is back. */
    private final List<Entry> mDying = new ArrayList<>();
    /** Started intents no app activity answers (camera, gallery, dial) and not yet answered, oldest first. */
    private final List<Entry> mExternal = new ArrayList<>();
    private final String mShots = System.getProperty("screens");
    /**
     * Static, so picture numbers keep counting across the tests in one JVM and files from
     * different tests don't overwrite each other.
     */
    private static int sShotCount;

    private static class Entry {
        ActivityController<? extends Activity> controller;
        final Activity starter;
        final Intent intent;
        final int requestCode;
        /**
         * Real-clock time of close(); bury counts its wait from this.
         */
        long finishedAt;

        Entry(Intent intent, Activity starter, int requestCode) {
            this.intent = intent;
            this.starter = starter;
            this.requestCode = requestCode;
        }
    }

    /** The backend stand-in, started once per JVM on the port of the app's base_url. */
    public static StubServer server() {
        if (sServer == null) sServer = StubServer.start(PORT);
        return sServer;
    }

    /** Starts the app from its launcher activity. */
    public AppDriver launch() {
        server();
        // FileProvider keeps each authority's roots for the JVM, but every test has its own files dir.
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (AppDriver old : sDrivers) {
            // A driver sharing this test's Application belongs to the same test and keeps its
            // activities.
            if (old.mApplication == mApplication) continue;
            // Dying activities are destroyed at once with the rest instead of waiting out bury's
            // delay.
            old.mStack.addAll(old.mDying);
            old.mDying.clear();
            for (Entry entry : old.mStack) {
                try {
                    entry.controller.destroy();
                } catch (RuntimeException ignored) {
                    // a screen of an earlier test that can no longer close cleanly
                }
            }
            old.mStack.clear();
        }
        // Only drivers of the running test stay listed.
        sDrivers.removeIf(old -> old.mApplication != mApplication);
        sDrivers.add(this);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        open(intent, null, -1);
        step();
        return this;
    }

    public Activity top() {
        return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> cls) {
        Activity top = top();
        if (!cls.isInstance(top)) throw new AssertionError("top is " + top + ", not " + cls.getSimpleName());
        return (T) top;
    }

    /** Runs what is due on the main looper and follows activity starts and finishes. */
    public void step() {
        boolean changed = true;
        // Repeats until a pass changes nothing, because a start, finish or destroy can post more
        // work that the next idle runs.
        while (changed) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            Activity top = top();
            // Only the top activity's starts are read, one per pass; the loop picks up the rest.
            ShadowActivity.IntentForResult next = top == null ? null : shadowOf(top).getNextStartedActivityForResult();
            if (next != null) {
                changed = true;
                // An intent without a component has no app activity to build; it waits here for
                // answer or camera.
                if (next.intent.getComponent() == null) mExternal.add(new Entry(next.intent, top, next.requestCode));
                else open(next.intent, top, next.requestCode);
            }
            // Walks from the top so a removal by close does not shift the indexes still to visit.
            for (int i = mStack.size() - 1; i >= 0; i--) {
                Entry entry = mStack.get(i);
                if (!entry.controller.get().isFinishing()) continue;
                changed = true;
                close(i);
            }
            // The order is pause, resume of the activity below, then stop and destroy once 300 ms
            // of real time have passed.
            changed |= bury(300);
        }
    }

    /** Destroys the finished activities that have waited the given time. */
    private boolean bury(long millis) {
        boolean buried = false;
        for (Entry entry : new ArrayList<>(mDying)) {
            if (System.currentTimeMillis() - entry.finishedAt < millis) continue;
            mDying.remove(entry);
            entry.controller.stop().destroy();
            buried = true;
        }
        return buried;
    }

    private void open(Intent intent, Activity starter, int requestCode) {
        // Only intents with a component arrive here; step sends the others to mExternal.
        String name = intent.getComponent().getClassName();
        if (name.equals(MainActivity.class.getName())) {
            for (int i = 0; i < mStack.size(); i++) {
                if (!(mStack.get(i).controller.get() instanceof MainActivity)) continue;
                // singleTask: the activities above it are cleared and it gets the intent.
                while (mStack.size() > i + 1) {
                    // finish() comes first, so each cleared activity hands back its result and
                    // counts as finishing before close pauses it.
                    mStack.get(mStack.size() - 1).controller.get().finish();
                    close(mStack.size() - 1);
                }
                // The existing MainActivity is paused, given the intent and resumed; it is not
                // created again.
                mStack.get(i).controller.pause().newIntent(intent).resume();
                return;
            }
        }
        // The old top is paused before the new one is set up, as Android orders it.
        if (top() != null) mStack.get(mStack.size() - 1).controller.pause();
        Entry entry = new Entry(intent, starter, requestCode);
        try {
            entry.controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        mStack.add(entry);
        // setup() takes the activity from create through resume and makes it visible.
        entry.controller.setup();
        show();
    }

    private void close(int index) {
        Entry entry = mStack.remove(index);
        Activity activity = entry.controller.get();
        entry.controller.pause();
        entry.finishedAt = System.currentTimeMillis();
        mDying.add(entry);
        // A result goes back only when the starter asked for one (requestCode >= 0; launch passes
        // -1) and is still on the stack.
        if (entry.starter != null && entry.requestCode >= 0 && mStack.stream().anyMatch(e -> e.controller.get() == entry.starter))
            shadowOf(entry.starter).receiveResult(entry.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // Only closing the top resumes the activity below; closing one from the middle leaves the
        // top as it is.
        if (index == mStack.size() && !mStack.isEmpty()) {
            mStack.get(mStack.size() - 1).controller.resume();
            show();
        }
    }

    /**
     * Logs in through the login popup, as a user does: phone, "get code", the code the SMS
     * gateway stand-in sent, the agreement box, then "proceed".
     */
    public void login(String phone) {
        this.<EditText>view(R.id.phone_num).setText(phone);
        // Reset first, so the wait below sees the toast from this request, not an earlier one.
        ShadowToast.reset();
        click(R.id.get_verify_code);
        waitFor("the SMS answer", () -> ShadowToast.getTextOfLatestToast() != null);
        this.<EditText>view(R.id.verify_code).setText(server().lastSmsCode(phone));
        CheckBox agree = view(R.id.agree_protocol);
        // Tapped only when unchecked, because a tap toggles it.
        if (!agree.isChecked()) click(agree);
        click(R.id.proceed);
    }

    /** First use: splash, the guide's pages and its enter button, then the main screen asking for login. */
    public static AppDriver firstStart() {
        AppDriver app = new AppDriver().launch();
        app.waitFor("the guide", () -> app.top() instanceof GuideActivity);
        ViewPager2 pager = app.view(R.id.guide_view_pager);
        for (int page = 1; page < 3; page++) {
            // Pages change without animation; the 100 ms lets each page settle before its picture.
            pager.setCurrentItem(page, false);
            app.pass(100);
            app.show();
        }
        app.click(R.id.enter);
        app.waitFor("the login popup", () -> app.top() instanceof MainActivity && app.top().findViewById(R.id.phone_num) != null);
        return app;
    }

    /** Starts the app and logs in a user whose role is already chosen; ends on the home tab. */
    public static AppDriver loggedIn(String phone) {
        AppDriver app = firstStart();
        app.login(phone);
        app.waitForToast("登录成功");
        app.waitFor("the home tab", () -> app.top().findViewById(R.id.phone_num) == null);
        return app;
    }

    /** Starts the app, logs in and opens the myself tab, once its requests have come back. */
    public static AppDriver myself(String phone) {
        AppDriver app = loggedIn(phone);
        app.clickText("我的");
        app.settle();
        app.show();
        return app;
    }

    /**
     * Waits until none of the app's requests is in flight (so no late answer lands after the
     * next action), and what they brought is shown.
     */
    public void settle() {
        Dispatcher dispatcher;
        try {
            // Retrofit's interface proxy has an inner-class handler, and its outer Retrofit
            // instance sits in this$0; that is how the OkHttpClient's dispatcher is reached.
            Object handler = Proxy.getInvocationHandler(HttpController.getInstance().getApiService());
            Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            dispatcher = ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // runningCallsCount covers both synchronous and asynchronous calls in flight; the 20 ms
        // after it lets the answers posted to the main thread be shown.
        waitFor("the app's requests", () -> dispatcher.runningCallsCount() == 0);
        pass(20);
    }

    /**
     * Answers the latest started intent of that action as the other app (camera, gallery) would,
     * by handing the result to the activity or fragment that asked.
     */
    public Intent answer(String action, int resultCode, Intent data) {
        // Newest first, so when an action was started twice, the latest request is the one
        // answered.
        for (int i = mExternal.size() - 1; i >= 0; i--) {
            Entry entry = mExternal.get(i);
            if (!action.equals(entry.intent.getAction())) continue;
            mExternal.remove(i);
            shadowOf(entry.starter).receiveResult(entry.intent, resultCode, data);
            step();
            return entry.intent;
        }
        throw new AssertionError("nothing asked for " + action + "; started: " + externals());
    }

    /** The newest started intent that no app activity answers and nothing has answered yet. */
    public Intent lastExternal() {
        if (mExternal.isEmpty()) throw new AssertionError("no intent for another app was started");
        return mExternal.get(mExternal.size() - 1).intent;
    }

    private List<Intent> externals() {
        List<Intent> intents = new ArrayList<>();
        for (Entry entry : mExternal) intents.add(entry.intent);
        return intents;
    }

    /** Leaves the app: every activity is finished and destroyed. */
    public void finishAll() {
        for (Entry entry : mStack) entry.controller.get().finish();
        while (!mStack.isEmpty()) close(mStack.size() - 1);
        bury(0);
    }

    /** Lets time pass (real and looper time together) until the condition holds. */
    public void waitFor(String what, BooleanSupplier condition) {
        // Gives up after 20 s of real time and reports the screen's texts.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            step();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + "; screen: " + texts());
            pass(20);
        }
    }

    /** Lets the given time pass. */
    public void pass(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            try {
                // The real sleep lets network threads run while the looper clock moves the same 10
                // ms, so app timers and responses stay in step.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            step();
        }
    }

    public void waitForText(String text) {
        waitFor("\"" + text + "\"", () -> texts().contains(text));
    }

    public void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public <T extends View> T view(int id) {
        T view = top().findViewById(id);
        if (view == null) throw new AssertionError("no view " + id + " on " + top());
        return view;
    }

    public void click(int id) {
        click(view(id));
    }

    /** A tap: a hidden or disabled view takes none. */
    public void click(View view) {
        if (!view.isShown() || !view.isEnabled()) throw new AssertionError("can't be tapped: " + view);
        // CompoundButton is exempt: it toggles on performClick but returns false when it has no
        // click listener.
        if (!view.performClick() && !(view instanceof CompoundButton)) throw new AssertionError("not clickable: " + view);
        step();
    }

    /** The back key, once what is loading has arrived (a loading popup takes the key). */
    public void back() {
        waitFor("the loading to end", () -> !texts().contains("加载中..."));
        // Both down and up are sent, because back is acted on at key up.
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        step();
    }

    /** A finger pulling the list down from its top and letting go. */
    public void pull(View list) {
        long t = SystemClock.uptimeMillis();
        // 200 dp in pixels, reached in ten moves 16 ms apart, then released.
        float dy = 200 * list.getResources().getDisplayMetrics().density;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int i = 1; i <= 10; i++)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 100, 10 + dy * i / 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 10 + dy, 0));
        step();
    }

    /** Writes a real JPEG picture (blue, a yellow disc in the middle), as a camera or gallery holds. */
    public static File picture(File file, int width, int height) {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            picture(out, width, height);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    private static void picture(OutputStream out, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLUE);
        Paint paint = new Paint();
        paint.setColor(Color.YELLOW);
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 3f, paint);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
    }

    /** The colour in the middle of the picture shown (JPEG noise rounded away), 0 for none. */
    public static int centre(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) return 0;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Each channel is rounded to 0 or 255 at the half-way mark; (250, 240, 10) gives yellow.
        return Color.rgb(Color.red(pixel) / 128 * 255, Color.green(pixel) / 128 * 255, Color.blue(pixel) / 128 * 255);
    }

    /** Acts as the camera app: writes a photo where the app asked (EXTRA_OUTPUT), then answers OK. */
    public void camera(int width, int height) {
        Uri out = null;
        for (Entry entry : mExternal)
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(entry.intent.getAction())) out = entry.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (out == null) throw new AssertionError("no camera asked; started: " + externals());
        try (OutputStream stream = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(out)) {
            picture(stream, width, height);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        answer(MediaStore.ACTION_IMAGE_CAPTURE, Activity.RESULT_OK, null);
    }

    /** Taps the row of a list view (a column of the city picker) that holds the item. */
    public void pick(int listId, Object item) {
        ListView list = view(listId);
        for (int i = 0; i < list.getCount(); i++) {
            if (!item.equals(list.getItemAtPosition(i))) continue;
            // getChildAt takes the on-screen index, so the first visible position is subtracted; a
            // row scrolled off screen gives a null view.
            list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
            step();
            return;
        }
        throw new AssertionError("no " + item + " in the list");
    }

    /** The row at that adapter position (row 0 is the refresh header where refresh is on), scrolled into view. */
    public View row(int listId, int position) {
        RecyclerView list = view(listId);
        // Scrolled first, because holders exist only for rows that are laid out.
        list.scrollToPosition(position);
        step();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " in " + list);
        return holder.itemView;
    }

    /** The first view of that class on the top screen, popups included. */
    public <T extends View> T find(Class<T> cls) {
        T view = find(top().getWindow().getDecorView(), cls);
        if (view == null) throw new AssertionError("no " + cls.getSimpleName() + " on " + top());
        return view;
    }

    private static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) return cls.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the shown view whose text is the given one. */
    public void clickText(String text) {
        TextView view = find(top().getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on " + texts());
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        click(target);
    }

    private static TextView find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        // Children are searched last to first, so a view drawn on top (a popup over the page)
        // wins.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            TextView found = find(group.getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts shown on the top activity, in view order. */
    public List<String> texts() {
        return top() == null ? new ArrayList<>() : texts(top().getWindow().getDecorView());
    }

    /** The texts shown inside that view (a list's rows), in view order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A collapsed view (a list's refresh header at rest) is not seen.
        if (!view.isShown() || (view.isLaidOut() && view.getHeight() == 0)) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /**
     * With -Dscreens=dir: prints the top screen's texts and the latest toast, and saves a picture
     * of it there.
     */
    public void show() {
        if (mShots == null || top() == null) return;
        // Idled first, so the picture includes work that is still pending.
        shadowOf(Looper.getMainLooper()).idle();
        String name = String.format("%02d-%s", ++sShotCount, top().getClass().getSimpleName());
        System.out.println("[screen " + name + "] " + texts() + (ShadowToast.getTextOfLatestToast() == null ? "" : " toast: " + ShadowToast.getTextOfLatestToast()));
        View root = top().getWindow().getDecorView();
        // When nothing is laid out yet, the texts are printed but no picture is saved.
        if (root.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File(mShots).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(mShots, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

package com.mibevo.answer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.mibevo.answer.feature.guide.GuideActivity;
import com.mibevo.answer.feature.main.MainActivity;
import com.mibevo.answer.feature.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Runs the app under Robolectric as Android's activity manager would: starts the launcher, opens
 * each activity the app starts (MainActivity as singleTask), hands results back to the starter,
 * destroys finished activities, and lets real time pass for the app's timers and network calls.
 * Intents without a component (camera, gallery, dial) are kept in {@link #external} for the caller.
 */
public class AppDriver {
    public static final int PORT = 8089;
    private static StubServer sServer;
    /** Drivers of earlier tests: their activities are destroyed before a new test's app starts. */
    private static final List<AppDriver> sDrivers = new ArrayList<>();
    private final Application mApplication = RuntimeEnvironment.getApplication();

    private final List<Entry> mStack = new ArrayList<>();
    public final List<Intent> external = new ArrayList<>();
    private final String mShots = System.getProperty("screens");
    private static int sShotCount;

    private static class Entry {
        ActivityController<? extends Activity> controller;
        Activity starter;
        Intent intent;
        int requestCode;
    }

    /** The backend stand-in, started once per JVM on the port of the app's base_url. */
    public static StubServer server() {
        if (sServer == null) sServer = StubServer.start(PORT);
        return sServer;
    }

    /** Starts the app from its launcher activity. */
    public AppDriver launch() {
        server();
        for (AppDriver old : sDrivers) {
            if (old.mApplication == mApplication) continue;
            for (Entry entry : old.mStack) {
                try {
                    entry.controller.destroy();
                } catch (RuntimeException ignored) {
                    // a screen of an earlier test that can no longer close cleanly
                }
            }
            old.mStack.clear();
        }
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
        while (changed) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            Activity top = top();
            ShadowActivity.IntentForResult next = top == null ? null : shadowOf(top).getNextStartedActivityForResult();
            if (next != null) {
                changed = true;
                if (next.intent.getComponent() == null) external.add(next.intent);
                else open(next.intent, top, next.requestCode);
            }
            for (int i = mStack.size() - 1; i >= 0; i--) {
                Entry entry = mStack.get(i);
                if (!entry.controller.get().isFinishing()) continue;
                changed = true;
                close(i);
            }
        }
    }

    private void open(Intent intent, Activity starter, int requestCode) {
        String name = intent.getComponent().getClassName();
        if (name.equals(MainActivity.class.getName())) {
            for (int i = 0; i < mStack.size(); i++) {
                if (!(mStack.get(i).controller.get() instanceof MainActivity)) continue;
                // singleTask: the activities above it are cleared and it gets the intent.
                while (mStack.size() > i + 1) {
                    mStack.get(mStack.size() - 1).controller.get().finish();
                    close(mStack.size() - 1);
                }
                mStack.get(i).controller.pause().newIntent(intent).resume();
                return;
            }
        }
        if (top() != null) mStack.get(mStack.size() - 1).controller.pause();
        Entry entry = new Entry();
        try {
            entry.controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        entry.starter = starter;
        entry.intent = intent;
        entry.requestCode = requestCode;
        mStack.add(entry);
        entry.controller.setup();
        show();
    }

    private void close(int index) {
        Entry entry = mStack.remove(index);
        Activity activity = entry.controller.get();
        entry.controller.pause().stop().destroy();
        if (entry.starter != null && entry.requestCode >= 0 && mStack.stream().anyMatch(e -> e.controller.get() == entry.starter))
            shadowOf(entry.starter).receiveResult(entry.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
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
        ShadowToast.reset();
        click(R.id.get_verify_code);
        waitFor("the SMS answer", () -> ShadowToast.getTextOfLatestToast() != null);
        this.<EditText>view(R.id.verify_code).setText(server().lastSmsCode(phone));
        CheckBox agree = view(R.id.agree_protocol);
        if (!agree.isChecked()) click(agree);
        click(R.id.proceed);
    }

    /** First use: splash, the guide's pages and its enter button, then the main screen asking for login. */
    public static AppDriver firstStart() {
        AppDriver app = new AppDriver().launch();
        app.waitFor("the guide", () -> app.top() instanceof GuideActivity);
        ViewPager2 pager = app.view(R.id.guide_view_pager);
        for (int page = 1; page < 3; page++) {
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
        return app;
    }

    /** Leaves the app: every activity is finished and destroyed. */
    public void finishAll() {
        for (Entry entry : mStack) entry.controller.get().finish();
        while (!mStack.isEmpty()) close(mStack.size() - 1);
    }

    /** Lets time pass (real and looper time together) until the condition holds. */
    public void waitFor(String what, BooleanSupplier condition) {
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
        if (!view.performClick() && !(view instanceof CompoundButton)) throw new AssertionError("not clickable: " + view);
        step();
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
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            TextView found = find(group.getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts shown on the top activity, in view order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        if (top() != null) collect(top().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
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
        shadowOf(Looper.getMainLooper()).idle();
        String name = String.format("%02d-%s", ++sShotCount, top().getClass().getSimpleName());
        System.out.println("[screen " + name + "] " + texts() + (ShadowToast.getTextOfLatestToast() == null ? "" : " toast: " + ShadowToast.getTextOfLatestToast()));
        View root = top().getWindow().getDecorView();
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

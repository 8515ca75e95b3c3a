package com.pelteria;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.pelteria.Session.SessionClass;
import com.pelteria.stubs.ShopServer;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part, for the start and the tests: the shop server on the port that WS_HOST names, the manifest's
 * content providers that Robolectric does not create, a fresh session, and the main looper driven in step with real threads.
 * (Retrofit's main-thread callbacks come from java.vm.name=Dalvik, set by surefire.)
 */
public final class ShopHost {
    public static final int PORT = 8089;
    private static boolean providers;

    private ShopHost() {
    }

    /** Starts the shop server once per JVM and the content providers once per app. */
    public static void setUp() {
        try {
            ShopServer.start(PORT);
        } catch (UncheckedIOException e) {
            if (!(e.getCause() instanceof BindException)) {
                throw e;
            }
            // already started in this JVM (under another sandbox class loader)
        }
        // a device starts each run in a new process; SessionClass keeps its preferences in statics that outlive a test
        for (String f : new String[]{"mSharedPreferences", "mQuotidSharedPreferences", "mShoppingcartidSharedPreferance",
                "mShEditor", "mShEditorquote"}) {
            try {
                Field field = SessionClass.class.getDeclaredField(f);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
    }

    /** Runs the main looper and lets background threads work until done is true. */
    public static void idleUntil(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle(10);
        }
    }

    /** Runs the main looper for about ms milliseconds of real time. */
    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    /** The texts of the shown views under root, one a line, in layout order. */
    public static String visibleTexts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}

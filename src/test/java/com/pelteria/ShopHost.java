package com.pelteria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.provider.FirebaseInitProvider;
import com.pelteria.Session.SessionClass;
import com.pelteria.stubs.ShopServer;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

/**
 * The host's part, for the start and the tests: the shop server on the port that WS_HOST names, the manifest's
 * content providers that Robolectric does not create, a fresh session, and the main looper driven in step with real threads.
 * (Retrofit's main-thread callbacks come from java.vm.name=Dalvik, set by surefire.)
 */
public final class ShopHost {
    public static final int PORT = 8089;
    private static final ProxySelector DIRECT = ProxySelector.getDefault();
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
        ProxySelector.setDefault(DIRECT);
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
    }

    /**
     * Until the next setUp, the app's requests to the shop server go through a gateway (an HTTP proxy, asked for by the
     * JVM's proxy selector; AQuery's client asks none) that answers those whose URL matches the pattern part with status and no
     * body, or for status 0 drops their connection after a second, and passes the others on.
     */
    public static void gateway(String part, int status) throws IOException {
        HttpServer g = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        g.createContext("/", ex -> {
            if (Pattern.compile(part).matcher(ex.getRequestURI().toString()).find()) {
                if (status == 0) {
                    LockSupport.parkNanos(1_000_000_000L);
                    throw new IOException("connection dropped");
                }
                ex.sendResponseHeaders(status, -1);
            } else {
                HttpURLConnection c = (HttpURLConnection) ex.getRequestURI().toURL().openConnection(Proxy.NO_PROXY);
                c.setRequestMethod(ex.getRequestMethod());
                c.setRequestProperty("Content-Type", ex.getRequestHeaders().getFirst("Content-Type"));
                byte[] in = ex.getRequestBody().readAllBytes();
                if (in.length > 0) {
                    c.setDoOutput(true);
                    c.getOutputStream().write(in);
                }
                byte[] out = c.getInputStream().readAllBytes();
                ex.getResponseHeaders().set("Content-Type", c.getContentType());
                ex.sendResponseHeaders(c.getResponseCode(), out.length);
                ex.getResponseBody().write(out);
            }
            ex.close();
        });
        g.setExecutor(Executors.newCachedThreadPool());
        g.start();
        Proxy proxy = new Proxy(Proxy.Type.HTTP, g.getAddress());
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return "http".equals(uri.getScheme()) && uri.getPort() == PORT ? List.of(proxy) : DIRECT.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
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

    /** True once image shows a picture, and not the placeholder R.drawable.images: the server's image has loaded. */
    public static boolean loaded(ImageView image) {
        Drawable d = image.getDrawable();
        return d instanceof BitmapDrawable && !((BitmapDrawable) d).getBitmap().sameAs(((BitmapDrawable) image.getContext().getDrawable(R.drawable.images)).getBitmap());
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

    /** A form POST straight to the shop server (key, value, ...), for setting up accounts and reading what it recorded; the reply text. */
    public static String post(String path, String... keyValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/webservices/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Waits for the latest dialog to be a shown alert and returns its message. */
    public static String waitAlert() {
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10000);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses the latest alert's button which. */
    public static void pressAlert(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle(100);
    }

    /** Waits for the latest dialog to be a shown alert, returns its message and presses its positive button. */
    public static String okAlert() {
        String message = waitAlert();
        pressAlert(DialogInterface.BUTTON_POSITIVE);
        return message;
    }

    /** As okAlert, for the last alert still on screen (a progress dialog may have opened after it). */
    public static String okShownAlert() {
        AlertDialog[] d = new AlertDialog[1];
        idleUntil(() -> {
            for (Dialog x : ShadowDialog.getShownDialogs()) {
                if (x instanceof AlertDialog && x.isShowing()) {
                    d[0] = (AlertDialog) x;
                }
            }
            return d[0] != null;
        }, 15000);
        String message = ((TextView) d[0].findViewById(android.R.id.message)).getText().toString();
        d[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        return message;
    }

    /** Fills RegisterActivity's form as a user does (a customer type picked) and submits it; returns the screen. */
    public static Activity register(String first, String last, String email, String password) {
        Activity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((TextView) reg.findViewById(R.id.edt_reg_fname)).setText(first);
        ((TextView) reg.findViewById(R.id.edt_reg_lname)).setText(last);
        ((TextView) reg.findViewById(R.id.edt_reg_email)).setText(email);
        ((Spinner) reg.findViewById(R.id.spn_customertype)).setSelection(2);
        ((TextView) reg.findViewById(R.id.edt_reg_pass)).setText(password);
        ((TextView) reg.findViewById(R.id.edt_reg_Confirmpass)).setText(password);
        reg.findViewById(R.id.btn_register).performClick();
        return reg;
    }

    /** Logs in on LogInActivity (started with start) as a user does; returns the intent it hands on with. */
    public static Intent logIn(Intent start, String email, String password) {
        Activity login = Robolectric.buildActivity(LogInActivity.class, start).setup().get();
        ((TextView) login.findViewById(R.id.edt_login_email)).setText(email);
        ((TextView) login.findViewById(R.id.edt_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Logged in successfully.", okAlert());
        return shadowOf(login).getNextStartedActivity();
    }
}

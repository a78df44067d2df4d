package app.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.daltavik.daltavik.Touch.touch;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import android.widget.EditText;

import com.daltavik.Daltavik.application.DaltavikApplication;
import com.daltavik.Daltavik.ui.login.LoginActivity;
import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.daltavik.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.di.AppComponentImpl;
import stubs.backend.BackendServer;

/**
 * What the payments tests share: the backend replacement on loopback, signing in through the
 * app's own auth repository, opening a screen with the intent the app builds, and waiting for the
 * app's background calls to come back to the main thread.
 */
public final class PaymentsApp {
    static final String CLIENT = "client@daltavik.test";
    static final String SALON = "salon@daltavik.test";
    static final String FREELANCER = "freelancer@daltavik.test";

    private PaymentsApp() {
    }

    public static void startBackend() throws IOException {
        BackendServer.start();
    }

    static AppComponentImpl component() {
        return ((DaltavikApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    /** Signs in as a seeded account (the password is the name before the @ plus "123"). */
    static void signIn(String email) {
        component().authRepositoryProvider.get().login(email, email.substring(0, email.indexOf('@')) + "123").blockingFirst();
    }

    /** Signs in on the login screen, as a professional does, and opens the screen it starts. */
    public static ProfessionalMainActivity proMain(String email) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_email)).setText(email);
        ((EditText) login.findViewById(R.id.edt_login_password)).setText(email.substring(0, email.indexOf('@')) + "123");
        touch(login.findViewById(R.id.btn_log_in_login));
        return (ProfessionalMainActivity) follow(login);
    }

    /** Opens the screen the activity started last (after its background calls come back). */
    public static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            return open(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(() -> false);
        return activity;
    }

    /** Runs the main looper until the condition holds or about four seconds have passed. */
    public static boolean settle(BooleanSupplier done) {
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /**
     * Sends the address sheet with a street and suite but no ZIP, a save the backend refuses, and
     * cancels the sheet while that save still runs; then runs the main looper for a while. Returns
     * what the app threw on the way, which would end it on a device.
     */
    public static java.util.List<Throwable> cancelDuringARefusedSave(View sheet) {
        ((TextView) sheet.findViewById(R.id.edt_address_form_street_address)).setText("1 Nowhere Rd");
        ((TextView) sheet.findViewById(R.id.edt_address_form_suite)).setText("2");
        java.util.List<Throwable> thrown = new java.util.ArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(thrown::add);
        try {
            synchronized (BackendServer.get().api) {
                touch(sheet.findViewById(R.id.tv_add));
                touch(sheet.findViewById(R.id.tv_cancel));
            }
            settle(() -> false);
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
        return thrown;
    }

    public static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /** True when some text view on the activity's window shows the text (messages included). */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    public static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the screen the activity started last, checking it is the one expected. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        assertTrue(settle(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null));
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return open(type, next[0]);
    }

    /** Removes the signed-in user's cards through the app's card repository, so a screen starts with none on file. */
    static void removeCards() {
        for (com.daltavik.core.entities.payments.Card card : component().paymentSourceRepositoryProvider.get().getCustomer().blockingFirst().getSources().getCards()) {
            component().paymentSourceRepositoryProvider.get().deletePaymentSource(card.getId()).blockingFirst();
        }
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }
}

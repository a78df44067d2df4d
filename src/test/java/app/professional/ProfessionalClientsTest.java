package app.professional;

import static app.professional.ProfessionalCalendarTest.home;
import static app.professional.ProfessionalCalendarTest.next;
import static app.professional.ProfessionalCalendarTest.settle;
import static app.professional.ProfessionalCalendarTest.shot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavik.Daltavik.ui.professional.ProfessionalMainActivity;
import com.daltavik.Daltavik.ui.professional.client.ProfessionalClientActivity;
import com.daltavik.daltavik.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.BackendServer;

/** The CLIENTS tab: the list with its call action, adding and editing a client. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class ProfessionalClientsTest {

    @BeforeClass
    public static void backend() throws Exception {
        BackendServer.start();
    }

    static ProfessionalMainActivity clientsTab(ActivityController<ProfessionalMainActivity> home) {
        home.get().navigationBar.getTabAt(1).select();
        settle();
        return home.get();
    }

    static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theClientsTabListsTheSalonsClientsWithTheirPhones() throws Exception {
        ProfessionalMainActivity main = clientsTab(home("freelancer@daltavik.test"));
        shot(main, "clients");
        RecyclerView rows = main.findViewById(R.id.rv_clients);
        assertEquals("Cleo Client", text(rows.getChildAt(0), R.id.tv_name));
        assertEquals("(212) 555-0199", text(rows.getChildAt(0), R.id.tv_phone));
    }

    @Test
    public void aNewClientIsSavedListedAndEdited() throws Exception {
        ActivityController<ProfessionalMainActivity> home = home("salon@daltavik.test");
        ProfessionalMainActivity main = clientsTab(home);
        main.findViewById(R.id.iv_add_client).performClick();
        settle();
        ActivityController<ProfessionalClientActivity> add = next(main, ProfessionalClientActivity.class);
        ((EditText) add.get().findViewById(R.id.et_first_name)).setText("Nora");
        ((EditText) add.get().findViewById(R.id.et_last_name)).setText("Newman");
        ((EditText) add.get().findViewById(R.id.et_phone)).setText("2125550123");
        add.get().findViewById(R.id.btn_save_client).performClick();
        settle();
        assertTrue("the new client screen stayed open", add.get().isFinishing());

        home.pause().stop().restart().start().resume();
        settle();
        RecyclerView rows = main.findViewById(R.id.rv_clients);
        assertEquals("Nora Newman", text(rows.getChildAt(0), R.id.tv_name));
        rows.getChildAt(0).performClick();
        settle();
        ActivityController<ProfessionalClientActivity> edit = next(main, ProfessionalClientActivity.class);
        shot(edit.get(), "client-edit");
        EditText last = edit.get().findViewById(R.id.et_last_name);
        assertEquals("Newman", last.getText().toString());
        last.setText("Newton");
        edit.get().findViewById(R.id.btn_save_client).performClick();
        settle();
        assertTrue("the client screen stayed open", edit.get().isFinishing());

        home.pause().stop().restart().start().resume();
        settle();
        assertEquals("Nora Newton", text(rows.getChildAt(0), R.id.tv_name));
    }
}

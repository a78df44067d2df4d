/*
 * Robolectric tests that bind a single card through EducationCardAdapter and read back the text
 * its view holder shows. card builds an item in which only the price and tickets left vary, and
 * bind puts it in the adapter as the only item, then creates and binds its holder.
 */
package education.cards;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.education.courselist.EducationCardItem;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** What a class card shows: place, price in dollars and cents or "Free", and "Sold out" once no ticket is left. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EducationCardAdapterTest {

    /**
     * The location and city set here are what the first test expects to see joined as "1 Main St,
     * New York".
     */
    static EducationCardItem card(long price, int left) {
        EducationCardItem item = new EducationCardItem();
        item.title = "Color basics";
        item.description = "Hands-on";
        item.location = "1 Main St";
        item.city = "New York";
        item.color = "#1E88E5";
        item.ticketPrice = price;
        item.remainingTickets = left;
        item.startTimestamp = 1895234400L;
        item.imageUrl = "http://127.0.0.1:1/images/1";
        return item;
    }

    static EducationCardAdapter.CardViewHolder bind(EducationCardItem item) {
        Application context = RuntimeEnvironment.getApplication();
        // Sets an AppCompat theme on the application before any holder is created, so the views
        // built from this context take that theme.
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        EducationCardAdapter adapter = new EducationCardAdapter(10011, context, position -> { });
        adapter.withFooter(false);
        adapter.setItems(Collections.singletonList(item));
        // Creates the holder with view type 0 and binds position 0, then casts it to
        // CardViewHolder, so that type has to produce a card holder for the cast to hold.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        return (EducationCardAdapter.CardViewHolder) holder;
    }

    @Test
    public void showsPlacePriceAndBuyLabel() {
        EducationCardAdapter.CardViewHolder h = bind(card(1999, 3));
        assertEquals("1 Main St, New York", h.locationView.getText().toString());
        // ticketPrice counts cents, so 1999 shows as $19.99.
        assertEquals("Price $19.99", h.priceView.getText().toString());
        assertEquals("Buy ticket", h.actionButton.getText().toString());
    }

    @Test
    public void freeAndSoldOut() {
        // A price of 0 shows "Free" rather than $0.00, and 0 tickets left turns the button label
        // from "Buy ticket" to "Sold out".
        EducationCardAdapter.CardViewHolder h = bind(card(0, 0));
        assertEquals("Price Free", h.priceView.getText().toString());
        assertEquals("Sold out", h.actionButton.getText().toString());
    }
}

/*
 * Turns a submitted search query into a presenter call, after storing the query on the activity.
 */
package app.ui.clientselection;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import com.daltavik.Daltavik.ui.professional.clientselection.ClientSelectionActivity;

public class ClientSearchListener implements SearchView.OnQueryTextListener {

    public final ClientSelectionActivity activity;

    public ClientSearchListener(ClientSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.searchQuery = query;
        // A null or empty query reloads the full list instead of searching.
        if (!TextUtils.isEmpty(query)) {
            activity.presenter.searchClients(query);
        } else {
            activity.presenter.loadClients();
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves typing to SearchView's default handling, so only submission
        // triggers a load.
        return false;
    }
}

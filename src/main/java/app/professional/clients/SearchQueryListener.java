/*
 * Runs client searches only on submit. A non-empty query is stored on the fragment and searched; a
 * blank one is stored too and reloads the full list.
 */
package app.professional.clients;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

  public final ClientsFragment fragment;

  public SearchQueryListener(ClientsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    fragment.searchQuery = query;
    if (!TextUtils.isEmpty(query)) {
      fragment.presenter.searchClients(query);
    } else {
      fragment.presenter.loadClients();
    }
    return true;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    // Returning false leaves typing to SearchView's default handling, and nothing is searched
    // until submit.
    return false;
  }
}

/*
 * Row tap callbacks, each given the tapped row's adapter position.
 */
package app.favorites;

public interface ArtistActionListener {

    void onPhotoClick(int position);

    void onRemoveClick(int position);

    void onBookClick(int position);
}

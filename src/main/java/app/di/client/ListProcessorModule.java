/*
 * Holds no state; the constructor takes a StylesFragment and keeps no reference.
 */
package app.di.client;

import app.favorites.styles.StylesFragment;

public class ListProcessorModule {

    public ListProcessorModule(StylesFragment stylesFragment) {
    }

}

/*
 * Empty interface; ServicePresenterImpl implements it and is handed to the row views through
 * showServices.
 */
package app.professional.salon.services.list;

public interface ServiceActionListener {
}

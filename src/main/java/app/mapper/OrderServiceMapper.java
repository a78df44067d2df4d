/*
 * Maps an OrderService to a LineItem named after its appointment's service. The entered price is
 * cast to int, which truncates a fractional value, so 19.99 would give 19.
 */
package app.mapper;

import com.daltavik.core.entities.payments.OrderService;

import app.booking.model.LineItem;
import app.mapper2.ListMapper;

public class OrderServiceMapper extends ListMapper {

    @Override
    public Object map(Object object) {
        OrderService orderService = (OrderService) object;
        LineItem lineItem = new LineItem();
        lineItem.description = orderService.getAppointment().getService().getServiceName();
        lineItem.price = (int) orderService.getPriceEntered();
        return lineItem;
    }
}

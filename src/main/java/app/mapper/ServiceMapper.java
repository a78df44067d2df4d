/*
 * Keeps only top-level services. A PureService with parent id 0 becomes a Section of its id and
 * name, and any other service yields null.
 */
package app.mapper;

import com.daltavik.core.entities.service.PureService;

import app.booking.model.Section;
import app.mapper2.ListMapper;

public class ServiceMapper extends ListMapper {

    @Override
    public Object map(Object object) {
        PureService service = (PureService) object;
        if (service.getParentId() == 0) {
            return new Section(service.getId(), service.getServiceName());
        } else {
            return null;
        }
    }
}

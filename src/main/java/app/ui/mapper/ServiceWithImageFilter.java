package app.ui.mapper;

import com.daltavik.core.entities.service.PureService;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the root services that take photos (the gallery's service groups), in catalogue order.
 */
public class ServiceWithImageFilter {
    public List<PureService> filter(List<PureService> services) {
        List<PureService> roots = new ArrayList<>();
        if (services == null) {
            return roots;
        }
        for (PureService service : services) {
            if (service.getParentId() == 0 && service.hasImage()) {
                roots.add(service);
            }
        }
        return roots;
    }
}

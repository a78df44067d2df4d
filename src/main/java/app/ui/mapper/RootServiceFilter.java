package app.ui.mapper;

import com.daltavik.core.entities.service.PureService;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the root services (those with no parent) out of the whole service catalogue, in catalogue
 * order.
 */
public class RootServiceFilter {
    public List<PureService> mapList(List<PureService> services) {
        List<PureService> roots = new ArrayList<>();
        if (services == null) {
            return roots;
        }
        for (PureService service : services) {
            if (service.getParentId() == 0) {
                roots.add(service);
            }
        }
        return roots;
    }
}

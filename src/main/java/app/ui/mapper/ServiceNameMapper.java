package app.ui.mapper;

import androidx.collection.LongSparseArray;

import com.daltavik.core.entities.service.PureService;

import java.util.List;

/**
 * Builds the service name lookup the artist formatters use: each pure service's id to its name.
 */
public class ServiceNameMapper {

    public LongSparseArray<String> toServiceNameMap(List services) {
        LongSparseArray<String> names = new LongSparseArray<>();
        for (Object item : services) {
            PureService service = (PureService) item;
            names.put(service.getId(), service.getServiceName());
        }
        return names;
    }
}

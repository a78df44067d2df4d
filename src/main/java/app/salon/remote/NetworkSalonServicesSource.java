/*
 * Loads a salon's services as summaries. It zips all pure services, the pure service list and the
 * salon's services, then pairs each salon service with its parent, with the subscription run on
 * the injected scheduler.
 */
package app.salon.remote;

import com.daltavik.core.entities.service.PureService;
import com.daltavik.core.entities.service.SalonService;

import app.data.repository.SalonRepository2;
import app.ui.model.booking.ServiceSummary;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class NetworkSalonServicesSource implements SalonServicesSource {
    public SalonRepository2 api;
    public Scheduler scheduler;

    public NetworkSalonServicesSource(SalonRepository2 api, Scheduler scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<List<ServiceSummary>> getSalonServices(long salonId) {
        return Observable.zip(
                api.getAllPureServices(),
                api.getPureServices(),
                api.getSalonServices(salonId),
                this::combineServices
        ).subscribeOn(scheduler);
    }

    public final List<ServiceSummary> combineServices(List<PureService> all, List<PureService> pure, List<SalonService> salon) {
        List<ServiceSummary> summaries = new ArrayList<>();
        for (PureService service : pure) {
            for (SalonService sal : salon) {
                for (PureService pr : all) {
                    // A summary is made for each child of a listed service that the salon offers,
                    // in parent order and then salon-service order. For example, parent 2 with
                    // child 9 and a salon service for 9 gives one summary: (9, that salon entry,
                    // 2).
                    if (pr.getParentId() != service.getId()) continue;
                    if (sal.getServiceId() != pr.getId()) continue;
                    summaries.add(new ServiceSummary(pr, sal, service));
                }
            }
        }
        return summaries;
    }
}

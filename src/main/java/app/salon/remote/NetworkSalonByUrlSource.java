/*
 * Passes salon lookups by URL straight to the salon repository, with no mapping, scheduling or
 * error handling.
 */
package app.salon.remote;

import com.daltavik.core.entities.SalonInfo;

import app.data.repository.SalonRepository2;

import io.reactivex.Observable;

public class NetworkSalonByUrlSource implements SalonByUrlSource {
    public SalonRepository2 api;

    public NetworkSalonByUrlSource(SalonRepository2 api) {
        this.api = api;
    }

    @Override
    public Observable<SalonInfo> getSalonByUrl(String url) {
        return api.getSalonByUrl(url);
    }
}

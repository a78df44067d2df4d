/*
 * Looks up a salon's information by URL through an Observable.
 */
package app.salon.remote;

import com.daltavik.core.entities.SalonInfo;

import io.reactivex.Observable;

public interface SalonByUrlSource {

    Observable<SalonInfo> getSalonByUrl(String url);
}

package app.salon.remote;

import com.daltavik.core.entities.SalonInfo;

import f.a.l_2;

/**
 * Looks up a salon by its url rather than by numeric id.
 */
public interface SalonByUrlSource {

    l_2<SalonInfo> getSalonByUrl(String url);
}

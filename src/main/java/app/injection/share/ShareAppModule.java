/*
 * Stateless module; ShareAppFactory and ShareHandlerFactory only require it non-null.
 */
package app.injection.share;

import com.daltavik.Daltavik.ui.shareapp.ShareAppActivity;

public class ShareAppModule {
  public ShareAppModule(ShareAppActivity view) {
    /* no op */
  }
}

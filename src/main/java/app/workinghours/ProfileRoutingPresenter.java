/*
 * Presenter contract that picks which screen to show from the current user's profile type.
 */
package app.workinghours;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ProfileRoutingPresenter
    extends DaltavikPresentationContract.DaltavikPresenter<ProfileRoutingView> {

  void routeByProfileType();

}

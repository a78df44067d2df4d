// Stand-in for the Maps SDK's com.google.android.gms.maps.model.RuntimeRemoteException (see
// com.google.android.gms.maps.SupportMapFragment): a RemoteException rethrown unchecked.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}

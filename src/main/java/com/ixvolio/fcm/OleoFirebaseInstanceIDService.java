/*
 * Keeps the stored push token current: when Firebase refreshes the instance token, the new token
 * is read and saved through AppUtils against the app instance.
 */
package com.ixvolio.fcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.pedidosyawl.activities.PedidosYa;
import com.pedidosyawl.utils.AppUtils;

public class OleoFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        AppUtils.savePushToken(PedidosYa.getInstance(), refreshedToken);
    }
}

package app.util;

import com.velsazo.startcollege.R;

import util.AppContext;

public final class ClientInfo {
    private ClientInfo() {
    }

    /**
     * The token that identifies this app to the back end.
     */
    public static String getClientToken() {
        return AppContext.getString(R.string.client_token);
    }
}

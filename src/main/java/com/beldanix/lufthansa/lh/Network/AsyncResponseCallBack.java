/*
 * Callback contract through which the network classes return responses, auth, server and other
 * errors, first-launch token outcomes, and URLs the caller must send itself.
 */
package com.beldanix.lufthansa.lh.Network;

public interface AsyncResponseCallBack {
    void processFinish(Object response, int url_number);

    void responseFromGson(String response, int responseNumber, String stringToShow);

    void AuthError(int whichRequest, String urlString);

    void serverError503();

    void firstTimeLaunchAccessTokenSuccess();

    void firstTimeLaunchAccessTokenFailed();

    void sendToLhService(String url_to_send_second_time, String access_token, int responseNumber);

    void someError(int whichRequest, String msg);
}

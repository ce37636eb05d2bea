/*
 * Sends the contact form to the server through the shared PostRequest and passes the outcome on to
 * an UpdateUiAfterResponse. It is a lazily created singleton: the Context given to the first
 * getInstance call is kept for every later request, and contexts passed later are ignored. On
 * success the caller always receives "1", whatever value PostRequest reported; failures and cached
 * data are forwarded unchanged.
 */
package com.bririnex.crossword.requests;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.bririnex.crossword.requests.base.AppRequest;
import com.bririnex.crossword.requests.base.PostRequest;
import com.bririnex.crossword.requests.base.RequestResponse;
import com.bririnex.crossword.requests.base.UpdateUiAfterResponse;

/**
 * @description Request user data
 */

public class UserRepository extends AppRequest {

    private static UserRepository instance = null;
    private AlertDialog dialog;

    protected UserRepository(Context mcContext) {
        setmContext(mcContext);
    }

    public static synchronized UserRepository getInstance(Context context) {
        if (instance == null) {
            instance = new UserRepository(context);
        }
        return instance;
    }

    public void contact(RequestParams requestParams, final UpdateUiAfterResponse call) {
        PostRequest.getInstance(getmContext()).post(APIEndpoints.contact, requestParams, new RequestResponse() {
            @Override
            public void OnSuccess(Object object) {
                // The value PostRequest reports on success is only logged here; the caller's
                // OnSuccess below gets a fixed "1" instead.
                Log.e("OnSuccess", "OnSuccess:");
                Log.e("OnSuccess", object + "");

                call.OnSuccess("1");

            }

            @Override
            public void OnFail(Object failMessage) {
                call.OnFail(failMessage);
                Log.e("OnFail:111 ", "" + failMessage);
            }

            @Override
            public void OnCachedData(Object object) {
                call.OnCachedData(object);
            }
        });
    }

}

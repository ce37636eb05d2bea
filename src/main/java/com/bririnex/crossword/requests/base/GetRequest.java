/*
 * Performs a GET and, when a database module name is given, delivers the cached copy before the
 * network reply. The cached JSON, stored under the module, the current user and category "NONE",
 * is parsed and passed to OnCachedData first, and then the request goes out through the app's
 * shared requests manager. A JSON object or a non-empty JSON array in the reply is saved back to
 * that cache entry and passed to OnSuccess. A null object, an empty array or any failure variant
 * reports OnFail with null. Like the other request classes it is a singleton that keeps the first
 * Context it is given.
 */
package com.bririnex.crossword.requests.base;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.bririnex.crossword.appcontroller.AppController;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * @description Get request.
 * Use RequestResponse to update UI.
 */

public class GetRequest extends AppRequest {

    public static GetRequest instance = null;

    protected GetRequest(Context mcContext) {
        setmContext(mcContext);
    }

    public static synchronized GetRequest getInstance(Context context) {
        if (instance == null) {
            instance = new GetRequest(context);
        }
        return instance;
    }

    /**
     * A null databaseModule skips both the cache read before the request and the cache write after
     * it.
     */
    public void get(String url, final String databaseModule,
                    final RequestResponse call) {
        Log.i("url", "" + url);

        if (databaseModule != null) {
            // The lookup is keyed by the current user from GetUserId, so each user has a separate
            // cached copy of a module.
            String json = SelectCached(databaseModule, GetUserId(), "NONE");
            if (json != null) {
                try {
                    // The cache holds whichever the server sent, a JSON object or a JSON array.
                    Object response = new JSONTokener(json).nextValue();
                    call.OnCachedData(response);

                } catch (JSONException e) {
                    // A cached string that fails to parse is skipped, and the network request
                    // below still goes out.
                    e.printStackTrace();
                }
            }
        }
        // The request is sent whether or not cached data was found, so a caller with a cache entry
        // gets OnCachedData first and then OnSuccess or OnFail.
        AppController.getInstance().getRequestsManager().get(getmContext(), url,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        Log.i("json", "" + response);
                        try {
                            if (response != null) {
                                // The reply text replaces the cache entry before the caller sees
                                // it, so the next get for this module starts from this reply.
                                if (databaseModule != null) {
                                    save(databaseModule, response.toString(),
                                            GetUserId(), "NONE");
                                }
                                call.OnSuccess(response);
                            } else {
                                if (call != null)
                                    call.OnFail(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONArray response) {
                        Log.i("json", "" + response.toString());
                        try {
                            // An empty array counts as a failure and is not saved, so any older
                            // cached copy stays in place.
                            if (response.length() > 0) {
                                if (databaseModule != null) {
                                    save(databaseModule, response.toString(),
                                            GetUserId(), "NONE");
                                }
                                call.OnSuccess(response);
                            } else {

                                if (call != null)
                                    call.OnFail(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (call != null) {
                            }
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        // Each failure variant calls the parent handler and then OnFail(null); the
                        // status code, 401 included, does not change what the caller receives.
                        super.onFailure(statusCode, headers, responseString,
                                throwable);

                        if (call != null) {
                            if (statusCode == 401) {
                            }
                            call.OnFail(null);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONArray errorResponse) {
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);

                        if (call != null) {
                            if (statusCode == 401) {
                            }
                            call.OnFail(null);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                        try {
                            if (call != null) {
                                call.OnFail(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (call != null) {
                            }
                        }
                    }

                });
    }
}

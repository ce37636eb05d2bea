/*
 * Sends form-encoded POST requests through the app's shared requests manager and turns the
 * server's reply into RequestResponse callbacks. stringPost passes the raw reply text to
 * OnSuccess, and on a byte-array failure it reports OnFail with null. post expects a JSON object
 * with a status field and a msg field: status "success" leads to OnSuccess with the message ("1"
 * when msg is "true"), and any other status leads to OnFail with msg. JSON arrays and plain
 * strings go to OnSuccess unchanged. Failure replies report OnFail with null, or with the msg of a
 * JSON object error body. Like the other request classes it is a singleton that keeps the first
 * Context it is given.
 */
package com.bririnex.crossword.requests.base;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.bririnex.crossword.appcontroller.AppController;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description Post request.
 * Use RequestResponse to update UI.
 */

public class PostRequest extends AppRequest {

    public static PostRequest instance = null;

    protected PostRequest(Context mcContext) {
        setmContext(mcContext);
    }

    public static synchronized PostRequest getInstance(Context context) {
        if (instance == null) {
            instance = new PostRequest(context);
        }
        return instance;
    }

    /**
     * Unlike post, the reply is not parsed: whatever text the server sends, JSON or not, reaches
     * OnSuccess as a String.
     */
    public void stringPost(final String url, final RequestParams params,
                           final RequestResponse call) {
        Log.i("url", url + "/");

        AppController.getInstance().getRequestsManager().post(getmContext(), url, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("response", statusCode + " " + responseString);
                call.OnSuccess(responseString);
            }

            // The status code, body and exception are all dropped, so the caller only learns that
            // the request failed.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                call.OnFail(null);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String errorResponse, Throwable throwable) {
                try {
                    if (call != null) {
                        Log.i("error1", statusCode + " " + errorResponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("sss", "errorrr here");
                }

            }
        });
    }

    /**
     * Example: {"status":"SUCCESS","msg":"true"} gives OnSuccess("1"),
     * {"status":"success","msg":"Sent"} gives OnSuccess("Sent"), {"status":"error","msg":"Bad
     * email"} gives OnFail("Bad email"), and {"status":"error"} gives OnFail(null).
     */
    public void post(final String url, final RequestParams params,
                     final RequestResponse call) {
        Log.i("url", "" + url);
        AppController.getInstance().getRequestsManager().post(getmContext(), url, params, new JsonHttpResponseHandler() {


            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                Log.i("json", "" + jsonObject);
                Log.e("JSONObject: ", "JSONObject");


                try {
                    if (jsonObject != null) {

                        // Success needs status equal to "success", ignoring case. A msg of "true"
                        // is reported as "1"; any other msg text (or "" when absent) is handed on.
                        if (jsonObject.has("status") &&
                                jsonObject.get("status").toString()
                                        .equalsIgnoreCase("success")) {
                            Log.e("OnSuccess: ", "123");
                            if (jsonObject.has("msg") && jsonObject.get("msg").toString().equalsIgnoreCase("true")) {
                                call.OnSuccess("1");
                            } else {
                                call.OnSuccess(jsonObject.optString("msg"));
                            }

                        } else {

                            // Any other status passes msg to OnFail. If msg is absent, get throws
                            // and the catch below reports OnFail with null.
                            String showMsg = jsonObject.get("msg")
                                    .toString();
                            call.OnFail(showMsg);


                        }
                    } else {
                        if (call != null) {
                            call.OnFail(null);

                        }
                    }
                } catch (Exception e) {
                    // This path is also reached when call itself is null on a non-null reply; the
                    // null check then keeps the handler from throwing a second time.
                    e.printStackTrace();
                    if (call != null) {
                        call.OnFail(null);
                    }

                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                // The parent handler runs first, and the array is then passed on without any
                // status check.
                super.onSuccess(statusCode, headers, response);
                Log.e("JSONArray: ", "JSONObject");
                Log.i("json", "" + response.toString());
                try {
                    call.OnSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("sss", "errorrr here");
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Reached when the library delivers the reply as a plain string rather than a JSON
                // object or array; the text is treated as a success.
                call.OnSuccess(responseString);
                Log.e("responseString: ", "responseString");


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("responseString: ", "responseString");

                try {
                    if (call != null) {
                        // OnFail goes out before the body is logged, so a null responseString can
                        // only break the logging, and the catch absorbs that.
                        call.OnFail(null);
                        // Log the body in chunks, Logcat truncates long lines
                        int maxLogSize = 1000;
                        // For a 2,500-character body the loop runs i = 0 to 2 and logs characters
                        // 0–1000, 1000–2000 and 2000–2500. A length that is an exact multiple,
                        // such as 2,000, ends with an empty chunk.
                        for (int i = 0; i <= responseString.length() / maxLogSize; i++) {
                            int start = i * maxLogSize;
                            int end = (i + 1) * maxLogSize;
                            end = end > responseString.length() ? responseString.length() : end;
                            Log.v("error", responseString.substring(start, end));
                        }
                        Log.i("error3", "" + responseString);
                    }
                } catch (Exception e) {
                    Log.d("sss", "errorrr here");
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("JSONArray: ", "JSONArray");
                try {
                    if (call != null) {
                        // OnFail goes out before errorResponse is read, so a null body only
                        // affects the log line.
                        call.OnFail(null);
                        Log.i("error2", statusCode + " " + errorResponse.toString());

                    }
                } catch (Exception e) {
                    Log.d("sss", "errorrr here");
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("JSONObject", "errorrr JSONObject");
                try {
                    if (call != null) {
                        Log.i("error1", statusCode + " " + errorResponse);

                        String showMsg = null;
                        // For 401 the caller gets OnFail(null) and the body is not read. Other
                        // codes pass on the body's msg; for example, status 400 with
                        // {"msg":"Invalid"} gives OnFail("Invalid").
                        if (statusCode != 401) {
                            showMsg = errorResponse.get("msg").toString();

                        }
                        call.OnFail(showMsg);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("sss", "errorrr here");
                    // A reply with no body, as when the server can't be reached, or with no msg.
                    if (call != null) {
                        call.OnFail(null);
                    }
                }


            }


        });


    }




}

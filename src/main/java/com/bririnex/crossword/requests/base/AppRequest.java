/*
 * Base for the request classes. It holds the Context they run in and a Gson that only handles
 * fields marked @Expose, and it reads and writes cached JSON through the DBHelper singleton. save
 * and SelectCached copy their arguments into the module, json, user_id and category fields, query
 * the database through the getters, and then reset those fields to empty strings, so after either
 * call the fields are empty. The Context must be set before db(), GetUserId, save or SelectCached
 * are used, since each of them reaches the database through it.
 */
package com.bririnex.crossword.requests.base;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bririnex.crossword.database.DBHelper;

public class AppRequest {

    GsonBuilder gsonBuilder = new GsonBuilder();
    private Gson gson = gsonBuilder.excludeFieldsWithoutExposeAnnotation().create();

    public Gson getGson() {
        return gson;
    }

    public void setGson(Gson gson) {
        this.gson = gson;
    }

    private Context mContext;

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public AppRequest() {

    }

    /**
     * Reads the current user from the settings table. A missing or empty value becomes "NONE", so
     * callers always get a non-null user key for the cache.
     */
    public String GetUserId() {
        String user_id = db().SelectSettingValueByKey(DBHelper.SETTING_CURRENT_USER);
        if (user_id == null || user_id.equalsIgnoreCase(""))
            user_id = "NONE";
        return user_id;
    }

    private String module;
    private String json;
    private String user_id;
    private String category;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public DBHelper db() {
        return DBHelper.getInstance(getmContext());
    }

    public void save(String module, String json, String user_id, String category) {
        this.module = module;
        this.json = json;
        this.user_id = user_id;
        this.category = category;
        // Updates the matching row when one exists for this module, user and category, and inserts
        // one otherwise, so saving the same triple again replaces the stored JSON instead of
        // adding a row.
        if (db().SelectCachedJson(getModule(), getUser_id(), getCategory()) != null) {
            db().updateCashedModuleById(getJson(), getModule(), getUser_id(), getCategory());
        } else {
            db().addCashedModule(getJson(), getModule(), getUser_id(), getCategory());
        }
        this.module = "";
        this.json = "";
        this.user_id = "";
        this.category = "";

    }

    public String SelectCached(String module, String user_id, String category) {
        this.module = module;
        this.user_id = user_id;
        this.category = category;

        // A null result means nothing is cached for this triple, and GetRequest checks for null
        // before it tries to parse the result.
        String json = db().SelectCachedJson(getModule(), getUser_id(), getCategory());

        this.module = "";
        this.user_id = "";
        this.category = "";

        Log.i("json", module + " " + json);
        return json;
    }

}

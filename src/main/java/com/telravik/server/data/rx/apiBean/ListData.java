/*
 * Holds one page of results. Its field names accept several server paging conventions, and
 * isHasNext decides whether another page follows.
 */
package com.telravik.server.data.rx.apiBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ListData<T> {
    @SerializedName(value = "data", alternate = {"list", "records"})
    public ArrayList<T> list;

    // laravel
    @SerializedName(alternate = {"size","pageSize"}, value ="per_page")
    public int per_page;
    @SerializedName(alternate = {"current","pageNumber","pageCurrent"}, value = "current_page")
    public int current_page;
    @SerializedName(alternate = {"pages","lastPage"},value = "last_page")
    public int last_page;
    public int from;
    @SerializedName("to")
    public int to;
    @SerializedName(alternate = {"totalPage","pageCount"},value = "total")
    public int totalPage;

    public boolean isHasNext() {
        // Example: current_page 2 and last_page 3 give true; when neither key is present both stay
        // 0 and the result is false.
        return last_page > current_page;
    }
}

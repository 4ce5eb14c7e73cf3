/*
 * Gson deserializer for ListData that parses normally and, if that fails for any reason, returns
 * an empty first page instead of throwing.
 */
package com.telravik.server.data.rx;

import com.telravik.server.data.rx.apiBean.ListData;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.braneria.util.GsonHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ListDataDeserializer implements JsonDeserializer<ListData> {
    @Override
    public ListData deserialize(JsonElement jsonElement,
                                Type type,
                                JsonDeserializationContext jsonDeserializationContext)
            throws JsonParseException {
        try{
            // Delegates to GsonHelper.commonGson(); ApiBuild registers this class only on a
            // newBuilder() copy, which leaves that shared Gson unchanged.
            return GsonHelper.commonGson().fromJson(jsonElement, type);
        }catch (Exception e){
            // Fallback page: current page 1, zero total pages, 10 per page and an empty list.
            ListData listData = new ListData();
            listData.current_page = 1;
            listData.from = 1;
            listData.totalPage = 0;
            listData.last_page = 1;
            listData.to = 0;
            listData.per_page = 10;
            listData.list = new ArrayList();
            return listData;
        }
    }
}

/*
 * Holds a notification payload that is Gson-mapped and Serializable. The two announcement fields
 * lack @SerializedName, so Gson matches them by their exact field names.
 */
package tech.dg.telravik.push;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotifyContentModel implements Serializable {
    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "content")
    public String content;
    @SerializedName(value = "type")
    public int type;
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "time")
    public int time;

    public String announcement_id;
    public String announcement_title;
}

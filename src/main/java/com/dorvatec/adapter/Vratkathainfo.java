/*
 * Gson-mapped, Serializable record of one katha (id, title, text), carried to the detail screen as
 * an intent extra.
 */
package com.dorvatec.adapter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Vratkathainfo implements Serializable
{
    @SerializedName("vrat_id")
    public String id;

    @SerializedName("vrat_title")
    public String name;

    @SerializedName("vrat_desc")
    public String content;

}

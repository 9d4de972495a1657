package com.ralnoro.nhd.data.bean;

import java.io.Serializable;

/**
 * One entry of the mine page menu.
 */
public class MineItem implements Serializable {

    public String key;

    public String name;

    public String url;

    public String desc;

    public String desc_color;

    public String icon;
}

/*
 * Holds Video entries in a list that starts empty, not null.
 */
package com.ralnoro.nhd.data.bean;

import java.util.ArrayList;
import java.util.List;

public class VideoGroup extends BaseGroup {
    public List<Video> list=new ArrayList<>();

}

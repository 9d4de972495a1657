package com.ralnoro.nhd.data.bean;

import java.util.List;
import java.util.Map;

/**
 * Career and education choices; career_info_list maps a career to its sub-careers.
 */
public class CareerEdu {

    public List<KeyValue> career_list;

    public List<KeyValue> edu_list;

    public Map<String, List<KeyValue>> career_info_list;
}

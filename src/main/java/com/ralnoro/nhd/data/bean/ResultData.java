package com.ralnoro.nhd.data.bean;

public class ResultData {

    public String url;

    public String amount;
}

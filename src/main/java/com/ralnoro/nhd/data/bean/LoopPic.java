package com.ralnoro.nhd.data.bean;

import java.io.Serializable;

public class LoopPic implements Serializable {

    public String img;

    public String click;
}

package com.ralnoro.nhd.data.bean;

import java.io.Serializable;

public class Channel implements Serializable {

    public int id;

    public String name;
}

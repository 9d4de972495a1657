package com.ralnoro.nhd.data.bean;

import java.io.Serializable;

public class MsgTips implements Serializable {
}

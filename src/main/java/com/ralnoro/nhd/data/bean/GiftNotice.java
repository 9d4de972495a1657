package com.ralnoro.nhd.data.bean;

import java.io.Serializable;

public class GiftNotice implements Serializable {
}

package com.ralnoro.nhd.data.bean;

import java.io.Serializable;

public class H5Url implements Serializable {
}

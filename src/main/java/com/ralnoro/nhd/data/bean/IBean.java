package com.ralnoro.nhd.data.bean;

public interface IBean {
}

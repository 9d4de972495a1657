package com.ralnoro.nhd.data.bean;

public class Status {
}

package com.ralnoro.nhd.data.bean;

/**
 * EventBus payload: what is the event code, object its optional data.
 */
public class PostEvent {

    public int what;

    public Object object;
}

package com.ralnoro.nhd.data.bean;

import java.io.Serializable;

public class Channel implements Serializable {

    public int id;

    public String name;

    // ChannelCache and ChannelManager merge lists with removeAll: a channel is the same channel by id.
    @Override
    public boolean equals(Object o) {
        return o instanceof Channel && ((Channel) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}

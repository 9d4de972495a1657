package com.ralnoro.nhd.data.bean;

import java.util.List;

public class CommentGroup {

    public List<Comment> hot;

    public List<Comment> recent;
}

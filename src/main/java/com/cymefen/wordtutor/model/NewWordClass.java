/*
 * Holder for one new-word class row. setClassId writes userId and setWordCount writes serverId, so
 * those aliases change the same fields as setUserId and setServerId; only id and name can be read
 * back.
 */
package com.cymefen.wordtutor.model;

/**
 * 生词分类，newword.db 中 newword_class 表的一行（id, user_id, class_name, sever_id）。
 */
public class NewWordClass {

    private int id;
    private int userId;
    private String name;
    private int serverId;

    public void setId(int id) { this.id = id; }
    public int getId() { return id; }

    public void setUserId(int userId) { this.userId = userId; }
    public void setClassId(int userId) { this.userId = userId; }

    public void setName(String name) { this.name = name; }
    public void setClassName(String name) { this.name = name; }
    public String getName() { return name; }

    public void setServerId(int serverId) { this.serverId = serverId; }
    public void setWordCount(int serverId) { this.serverId = serverId; }
}

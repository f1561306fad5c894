/*
 * Holder for a chosen edition's id and name that has setters but no getters, so this class offers
 * no way to read them back.
 */
package com.example.aiinformation.event;

/**
 * 选中的教材版本
 */
public class BookVerEvent {
    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}

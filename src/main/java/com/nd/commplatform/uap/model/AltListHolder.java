package com.nd.commplatform.uap.model;

import java.util.List;

public class AltListHolder extends BaseModel {

    protected List items;

    public void setItems(List items) {
        this.items = items;
    }

    public List getItems() {
        return this.items;
    }
}

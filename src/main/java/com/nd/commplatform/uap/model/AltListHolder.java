/*
 * Adds a list of T items to an activity entry model, kept by reference and never copied.
 */
package com.nd.commplatform.uap.model;

import java.util.List;

public class AltListHolder<T> extends ActivityEntryModel {

    protected List<T> items;

    public void setItems(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return this.items;
    }
}

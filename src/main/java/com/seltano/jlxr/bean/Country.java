package com.seltano.jlxr.bean;

/**
 * One tab of the subscription screen: the parent column it lists and whether it is selected.
 */
public class Country {
    private String parentColumnId;
    private boolean check;
    private String name;

    public Country(String parentColumnId, boolean check, String name) {
        this.parentColumnId = parentColumnId;
        this.check = check;
        this.name = name;
    }

    public String getParentColumnId() {
        return parentColumnId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }
}

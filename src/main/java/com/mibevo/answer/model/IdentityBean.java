/*
 * Holds one identity choice as a label, a numeric id and whether it is checked.
 */
package com.mibevo.answer.model;

public class IdentityBean {
    public String identity;
    public int id;
    public boolean isChecked;

    public IdentityBean(String identity,int id, boolean isChecked) {
        this.identity = identity;
        this.id = id;
        this.isChecked = isChecked;
    }
}

/*
 * A plain holder for one spinner entry: id, name, value and price. All four are Strings, so the
 * price has to be parsed before any arithmetic.
 */
package com.pelteria.Data;

public class SpinnerDataClass {

    private String id;
    private String name;
    private String value;
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}

/*
 * A plain holder for one blog entry: id, name, date, author field, short content and image. All
 * six fields are Strings, written through setters and read through getters, with no checks or
 * conversion.
 */
package com.pelteria.Data;

public class BlogsDataclass {

    private String id;
    private String name;
    private String date;
    private String postby;
    private String shortcontent;
    private String image;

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPostby(String postby) {
        this.postby = postby;
    }

    public String getShortcontent() {
        return shortcontent;
    }

    public void setShortcontent(String shortcontent) {
        this.shortcontent = shortcontent;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

/*
 * Holds a single title string; the setter's lowercase parameter is written straight into the
 * capitalized field.
 */
package com.pelteria.Data;

public class PrivacyData {
    private String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}

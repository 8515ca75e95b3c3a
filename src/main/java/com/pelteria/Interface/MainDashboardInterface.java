package com.pelteria.Interface;

/*-------------------------Dashboard interface interface to set dashboard title-------*/
public interface MainDashboardInterface {

    //this method is used to set title which in string type
    void setTitle(String title);

    //this method is used to set the title of dashboard
    void setTitleHome();

    //this method is used to set icon of dashboard which in resource integer
    void setIcon(int icon);
}

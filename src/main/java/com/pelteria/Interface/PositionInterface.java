package com.pelteria.Interface;

/*-------------------------Recyler view position interface to identify selected position-------*/
public interface PositionInterface {

    //this method is used to get the selected position
    public void onClick(int position, boolean postion);
}

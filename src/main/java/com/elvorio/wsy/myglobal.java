package com.elvorio.wsy;

import com.elvorio.wsy.items.UserItem;

/**
 * Description: 全局变量
 */
public class myglobal {

    /** Screen width in px, filled when a screen starts. */
    public static int SCR_WIDTH;

    /** The signed-in user. */
    public static UserItem user;
}

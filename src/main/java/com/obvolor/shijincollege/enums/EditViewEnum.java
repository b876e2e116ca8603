/*
 * Integer codes choosing which name an edit view changes: the user's (1) or a group's (2).
 */
package com.obvolor.shijincollege.enums;

public class EditViewEnum {

    public static final int EDIT_VIEW_USER_INFO_NAME = 1;
    public static final int EDIT_VIEW_GROUP_INFO_NAME = 2;


}

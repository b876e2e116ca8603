package com.obvolor.shijincollege.utils;

/**
 * Has no members.
 */
public class PanUploadThreadUtil {
}

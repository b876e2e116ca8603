/*
 * Chinese strings naming the file picker's document categories: all, text documents, spreadsheets,
 * PDF, TXT and other.
 */
package com.obvolor.shijincollege.enums;

public class PickerFileDocTypeEnum {
    public static final String ALL = "全部";
    public static final String WORD = "文字";
    public static final String EXCEL = "表格";
    public static final String PDF = "PDF";
    public static final String TXT = "TXT";
    public static final String OTHER = "其他";
}

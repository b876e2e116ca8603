/*
 * Integer codes 1 to 3 for the identity type being authenticated: doctor, student or other.
 */
package com.obvolor.shijincollege.enums;

public class AuthenticationTypeEnum {

    // 1 医生
    public final static int DOCTOR = 1;
    // 2 学生
    public final static int STUDENT = 2;
    // 3 其他
    public final static int OTHER = 3;

}

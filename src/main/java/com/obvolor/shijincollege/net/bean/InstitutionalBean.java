/*
 * Declares an empty type with no fields or methods.
 */
package com.obvolor.shijincollege.net.bean;

public class InstitutionalBean {

}

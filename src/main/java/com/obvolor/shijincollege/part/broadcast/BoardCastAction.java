/*
 * Empty public class with no fields, methods or behavior.
 */
package com.obvolor.shijincollege.part.broadcast;

public class BoardCastAction {

}

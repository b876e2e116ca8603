package com.obvolor.shijincollege.part.throwable;

/**
 * 自定义 异常事件
 */

public class FlatMapThrowable extends Throwable {

}

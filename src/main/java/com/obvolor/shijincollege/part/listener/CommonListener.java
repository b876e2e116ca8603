/*
 * Implements both callbacks with empty bodies, so a subclass can override only the one it needs.
 */
package com.obvolor.shijincollege.part.listener;

public class CommonListener<T> implements CommonListenerInter<T> {

  @Override
  public void onSuccess(T data) {

  }

  @Override
  public void onFail(T data) {

  }
}

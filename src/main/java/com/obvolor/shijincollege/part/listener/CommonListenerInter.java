/*
 * Generic callback pair for reporting success or failure, each passing a value of type T.
 */
package com.obvolor.shijincollege.part.listener;

public interface CommonListenerInter<T> {

  void onSuccess(T data);

  void onFail(T data);

}

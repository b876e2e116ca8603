/*
 * Single-value form of the list LiveData: one reused Resource whose state goes -1 initially, 0
 * loading, 1 with data and 3 failed; setFail keeps the last data.
 */
package com.obvolor.base.livedata;

import androidx.lifecycle.LiveData;

import com.obvolor.base.model.Resource;

public class ResourceLiveData<T> extends LiveData<Resource<T>> {

    public Resource<T> resource=new Resource<T>(-1);

    public void setLoading(){
        resource.state=0;
        postValue(resource);

    }

    public void setData(T t){
        resource.data=t;
        resource.state=1;
        postValue(resource);

    }
    public T getData(){
        return resource.data;
    }

    public void setFail(){
        resource.state=3;
        postValue(resource);
    }

}

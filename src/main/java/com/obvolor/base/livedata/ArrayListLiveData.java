/*
 * List-backed LiveData that emits one reused Resource wrapping one shared ArrayList: each mutator
 * edits the list, sets a numeric state and posts the same object. States set here are -1
 * initially, 0 loading, 1 changed, 3 failed and 5 no more data. Because the object is shared,
 * observers read the live list, not a snapshot, and postValue may merge several quick posts into
 * one delivery.
 */
package com.obvolor.base.livedata;

import androidx.lifecycle.LiveData;

import com.obvolor.base.model.Resource;

import java.util.ArrayList;
import java.util.List;

public class ArrayListLiveData<T> extends LiveData<Resource<ArrayList<T>>> {

    public ArrayList<T> arrayList = new ArrayList<>();
    /**
     * Wraps arrayList itself, so resource.data, getList() and arrayList are one list.
     */
    public Resource<ArrayList<T>> resource=new Resource<ArrayList<T>>(-1,arrayList);

    public void setLoading(){
        resource.state=0;
        postValue(resource);
    }

    public void addList(List<T> listData){
        arrayList.addAll(listData);
        resource.state=1;
        postValue(resource);

    }

    public void addList(List<T> listData,int state){
        arrayList.addAll(listData);
        resource.state=state;
        postValue(resource);

    }

    public void addList(int index,List<T> listData){
        arrayList.addAll(index,listData);
        resource.state=1;
        postValue(resource);

    }

    public void addList(T t){
        arrayList.add(t);
        resource.state=1;
        postValue(resource);

    }

    public void removeList(T t){
        arrayList.remove(t);
        resource.state=1;
        postValue(resource);

    }

    public void removeList(int position){
        arrayList.remove(position);
        resource.state=1;
        postValue(resource);

    }

    public void addList(int index,T t){
        arrayList.add(index,t);
        resource.state=1;
        postValue(resource);

    }


    public void setList(int index,T t){
        arrayList.set(index,t);
        resource.state=1;
        postValue(resource);

    }

    public void setList(ArrayList<T> listData){
        arrayList.clear();
        arrayList.addAll(listData);
        resource.state=1;
        postValue(resource);
    }

    /**
     * Uses setValue, so it must run on the main thread and notifies observers before returning.
     */
    public void setListNow(ArrayList<T> listData){
        arrayList.clear();
        arrayList.addAll(listData);
        resource.state=1;
        setValue(resource);
    }

    public void setList(List<T> listData){
        arrayList.clear();
        arrayList.addAll(listData);
        resource.state=1;
        postValue(resource);
    }

    public void setList(ArrayList<T> listData,int state){
        arrayList.clear();
        arrayList.addAll(listData);
        resource.state=state;
        postValue(resource);
    }

    public void clear(){
        arrayList.clear();
        resource.state=1;
        postValue(resource);
    }


    /**
     * Leaves the list as is; only the state changes to 5.
     */
    public void setNoMore(){
        resource.state=5;
        postValue(resource);

    }

    /**
     * Re-posts the unchanged resource, for example after getList() was edited directly.
     */
    public void refresh(){
        postValue(resource);
    }

    public ArrayList<T> getList(){
        return arrayList;
    }

    public void setFail(){
        resource.state=3;
        postValue(resource);
    }

    public void setFailClear(){
        // Clears arrayList through resource.data, since both are the same list.
        resource.data.clear();
        resource.state=3;
        postValue(resource);
    }



    public Resource<ArrayList<T>> getResource() {
        return resource;
    }
}

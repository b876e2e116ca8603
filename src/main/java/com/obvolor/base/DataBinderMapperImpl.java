/*
 * Answers data binding's mapper queries for a module that has no layouts of its own. Every layout
 * lookup returns null or 0, so only two things matter: the names of binding variables and the
 * dependency on the library's base-adapters mapper. Variable ids map to names through a table that
 * is built when the nested class is first used.
 */
package com.obvolor.base;

import android.util.SparseArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.List;

// Generated-style mapper of the base module: it has binding variables (BR) but no layouts.
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0..11 have no entry, so SparseArray.get returns null for them.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>();

    static {
      // Array position is the variable id: 0 is _all, then eleven names in alphabetical order,
      // e.g. 8 gives onClickListener.
      String[] names = {"_all", "classBean", "friendBean", "groupBean", "meetingBean", "noticeBean",
          "notificationBean", "onCheckChangeListener", "onClickListener", "speakerBean", "teacherBean", "userInfo"};
      for (int i = 0; i < names.length; i++) {
        sKeys.put(i, names[i]);
      }
    }
  }
}

/*
 * Exposes the main search screen's views as typed, non-null fields and holds one bindable click
 * listener. Callers get an instance from inflate or bind, both tied to
 * R.layout.activity_main_search, and then set the listener. The concrete subclass stores the
 * listener, schedules a rebind and puts it on the cancel button.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.SimpleSearchView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMainSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final SimpleSearchView edtSimpleSearch;

  @NonNull
  public final View line;

  @NonNull
  public final MagicIndicator magicIndicator1;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Backing field for the onClickListener variable. The subclass setter writes it and
   * getOnClickListener reads it; it stays null until a listener is set.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Takes views the subclass has already located. The subclass passes 0 for _localFieldCount,
   * because this layout tracks no observable fields.
   */
  public ActivityMainSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, SimpleSearchView edtSimpleSearch, View line,
      MagicIndicator magicIndicator1, RelativeLayout titleView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.edtSimpleSearch = edtSimpleSearch;
    this.line = line;
    this.magicIndicator1 = magicIndicator1;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must store the listener and request a rebind, so the cancel button picks it up
   * on the next executeBindings rather than immediately.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so any default adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMainSearchBinding>inflateInternal(inflater, R.layout.activity_main_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is neither attached nor given a container's layout
    // parameters.
    return ViewDataBinding.<ActivityMainSearchBinding>inflateInternal(inflater, R.layout.activity_main_search, null, false, component);
  }

  public static ActivityMainSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the cast assumes the returned binding belongs
    // to it.
    return (ActivityMainSearchBinding)bind(component, view, R.layout.activity_main_search);
  }
}

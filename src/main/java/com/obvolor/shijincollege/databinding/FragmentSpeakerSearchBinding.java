/*
 * Gives typed access to the speaker-search layout, R.layout.fragment_speaker_search. The inflate
 * overloads build a new view tree through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view that is already inflated. Either way the caller gets the recycler and swipe-refresh
 * views as final fields, plus one bindable click listener. The listener's field is declared here,
 * but the subclass's setOnClickListener is what writes it.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvolor.shijincollege.R;

/**
 * Kept abstract so the static factories can return whichever concrete binding the data binding
 * library maps to this layout, while callers use only the members declared here.
 */
public abstract class FragmentSpeakerSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  public View.OnClickListener mOnClickListener;

  public FragmentSpeakerSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, SwipeRefreshLayout swipeRefresh) {
    // The views arrive already located by the subclass, in parameter order rather than in the
    // order of their slots in the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentSpeakerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component; as with LayoutInflater, root only lends
    // layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpeakerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpeakerSearchBinding>inflateInternal(inflater, R.layout.fragment_speaker_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpeakerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpeakerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and never attaches, so the new root gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentSpeakerSearchBinding>inflateInternal(inflater, R.layout.fragment_speaker_search, null, false, component);
  }

  public static FragmentSpeakerSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeakerSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic ViewDataBinding returned for this layout id to the typed class.
    return (FragmentSpeakerSearchBinding)bind(component, view, R.layout.fragment_speaker_search);
  }
}

/*
 * Inflates every layout in R.layout that has a generated binding class and checks that each final
 * View field of the binding was filled. Failures are gathered per layout rather than stopping at
 * the first, then asserted together, so one run reports every broken layout.
 */
package com.obvolor.shijincollege.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.InflateException;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout with a Binding class inflates through DataBindingUtil and binds each of its views.
 * fragment_online_teacher is left out: its whiteboard view loads a native library of the docs SDK,
 * and its fragment is out of the build (README).
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesWithAllItsViews() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            if (name.equals("fragment_online_teacher")) {
                continue;
            }
            Class<?> binding;
            try {
                StringBuilder cls = new StringBuilder("com.obvolor.shijincollege.databinding.");
                // Turns the layout name into its binding class name, e.g. item_chat_row becomes
                // ItemChatRowBinding.
                for (String part : name.split("_")) {
                    cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
                }
                binding = Class.forName(cls + "Binding");
            } catch (ClassNotFoundException e) {
                // Layouts with no matching binding class are skipped and not counted.
                continue;
            }
            try {
                ViewDataBinding b;
                try {
                    b = DataBindingUtil.inflate(inflater, layout.getInt(null), null, false);
                } catch (InflateException merge) {
                    // A layout whose root is merge cannot inflate without a parent, so it is
                    // retried attached to a throwaway FrameLayout.
                    b = DataBindingUtil.inflate(inflater, layout.getInt(null), new FrameLayout(activity), true);
                }
                if (b == null || !binding.isInstance(b)) {
                    failures.add(name + ": no binding");
                    continue;
                }
                for (Field f : binding.getFields()) {
                    // Only final View fields are checked; a null one means a view in the binding
                    // was never found in the inflated tree.
                    if (View.class.isAssignableFrom(f.getType()) && Modifier.isFinal(f.getModifiers()) && f.get(b) == null) {
                        failures.add(name + "." + f.getName() + " is null");
                    }
                }
                checked++;
            } catch (Throwable t) {
                // Catching Throwable keeps one layout's error, whether from inflating or from
                // reflection, from hiding the rest.
                failures.add(name + ": " + t);
            }
        }
        // The message lists every failure on its own line; the count printed after is only reached
        // when none failed.
        assertEquals(String.join("\n", failures), 0, failures.size());
        System.out.println("bindings inflated: " + checked);
    }
}

#!/usr/bin/env python3
"""Writes the layout that each generated *Binding / *BindingImpl pair in src expects, in the form the data
binding compiler leaves for aapt (no <layout>, <data> or @{}), and the data binding mappers.

    python3 build/layouts.py layouts [BindingName ...]   # src/main/res/layout/<name>.xml (skips existing files)
    python3 build/layouts.py ids                         # values/ids.xml: the ids the code names that no layout defines
    python3 build/layouts.py mappers                     # the DataBinderMapperImpl classes, for the Impls not left out

Root: android:tag="layout/<name>_0". Views in sViewsWithIds: their id. Views bound by expression:
android:tag="binding_<slot>" (and the id the code names, when the field is named after one). Each view is of
the class the Impl casts it to. The plainest arrangement: the views one under another in a vertical
LinearLayout (the root itself, or one inside it).
"""
import glob, os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
DB = os.path.join(SRC, 'com/obvolor/shijincollege/databinding')
RES = os.path.join(ROOT, 'src/main/res/layout')
SINGLE_CHILD = ('ScrollView', 'NestedScrollView', 'HorizontalScrollView', 'SwipeRefreshLayout', 'MySwipeRefreshLayout')
GROWS = ('ViewPager', 'ViewPager2', 'RecyclerView', 'SwipeRefreshLayout', 'WebView', 'FrameLayout', 'ScrollView',
         'NestedScrollView', 'SwipeMenuRecyclerView', 'FragmentContainerView', 'MySwipeRefreshLayout', 'NoScrollViewPager',
         'NoScrollMyViewPager', 'MyViewPager', 'AutoHeightViewPager', 'TRSWebView', 'PDFView')


def code_ids():
    ids = set()
    for f in glob.glob(SRC + '/**/*.java', recursive=True) + glob.glob(SRC + '/**/*.kt', recursive=True):
        ids |= set(re.findall(r'\bR\.id\.(\w+)', open(f, encoding='utf-8').read()))
    return {re.sub(r'_(\w)', lambda m: m.group(1).upper(), i): i for i in ids}


def tag_name(t):
    if re.match(r'android\.(widget|view|webkit)\.\w+$', t):
        return t.rsplit('.', 1)[1]
    return t


def short(t):
    return t.rsplit('.', 1)[1]


def parse(binding):
    b = open(os.path.join(DB, binding + '.java'), encoding='utf-8').read()
    impl = open(os.path.join(DB, binding + 'Impl.java'), encoding='utf-8').read()
    layout = re.search(r'R\.layout\.(\w+)', b).group(1)
    m = re.search(r'public ' + binding + r'\(\s*Object \w+,\s*View \w+,\s*int \w+(.*?)\)\s*\{', b, re.S)
    names = [p.strip().split()[-1] for p in m.group(1).split(',') if p.strip()]
    sup = re.search(r'super\(\s*bindingComponent,\s*(?:root|views\[0\]),\s*\d+(.*?)\);', impl, re.S).group(1)
    casts = re.findall(r'\(([\w.]+)\)\s*bindings\[(\d+)\]|(null)', sup)
    slots = {}
    for (t, n, nul), name in zip(casts, names):
        if not nul:
            slots[int(n)] = (t, name)
    for name, t, n in re.findall(r'this\.(\w+)\s*=\s*\(([\w.]+)\)\s*bindings\[(\d+)\]', impl):
        slots.setdefault(int(n), (t, None if name.startswith('mboundView') else name))
    for t, n in re.findall(r'private final ([\w.]+) mboundView(\d+);', impl):
        slots.setdefault(int(n), (t, None))
    imports = dict((c.rsplit('.', 1)[1], c) for c in re.findall(r'^import ([\w.]+);', b + impl, re.M))
    full = lambda t: t if '.' in t else imports.get(t, ('android.view.' if t in ('View', 'TextureView', 'SurfaceView') else 'android.widget.') + t)
    slots = {n: (full(t), name) for n, (t, name) in slots.items()}
    ids = {int(s): i for i, s in re.findall(r'sViewsWithIds\.put\(R\.id\.(\w+),\s*(\d+)\)', impl)}
    return layout, slots, ids


def element(t, attrs, children=(), indent='    '):
    a = ''.join('\n%s    %s="%s"' % (indent, k, v) for k, v in attrs)
    if not children:
        return '%s<%s%s />\n' % (indent, tag_name(t), a)
    return '%s<%s%s>\n%s%s</%s>\n' % (indent, tag_name(t), a, ''.join(children), indent, tag_name(t))


def write_layout(binding, ids_of_code):
    layout, slots, ids = parse(binding)
    path = os.path.join(RES, layout + '.xml')
    if os.path.exists(path):
        return
    root_t = slots[0][0]
    in_scroll = short(root_t) in SINGLE_CHILD
    kids = []
    for n in sorted(s for s in slots if s):
        t, name = slots[n]
        attrs = []
        if n in ids:
            attrs.append(('android:id', '@+id/' + ids[n]))
        else:
            if name and name in ids_of_code:
                attrs.append(('android:id', '@+id/' + ids_of_code[name]))
            attrs.append(('android:tag', 'binding_%d' % n))
        grow = short(t) in GROWS and not in_scroll
        # a plain View measured wrap_content takes all the room its parent has left
        attrs[0:0] = [('android:layout_width', 'match_parent'), ('android:layout_height', '0dp' if grow else '1dp' if short(t) == 'View' else 'wrap_content')]
        if grow:
            attrs.append(('android:layout_weight', '1'))
        if short(t) == 'LinearLayout':
            attrs.append(('android:orientation', 'vertical'))
        kids.append(element(t, attrs, indent='        '))
    root_attrs = [('xmlns:android', 'http://schemas.android.com/apk/res/android'),
                  ('android:layout_width', 'match_parent'), ('android:layout_height', 'match_parent')]
    if slots[0][1] and slots[0][1] in ids_of_code:
        root_attrs.append(('android:id', '@+id/' + ids_of_code[slots[0][1]]))
    root_attrs.append(('android:tag', 'layout/%s_0' % layout))
    if short(root_t) == 'LinearLayout':
        root_attrs.append(('android:orientation', 'vertical'))
        body = [k[4:] for k in kids]
    elif kids:
        body = [element('android.widget.LinearLayout', [('android:layout_width', 'match_parent'),
                ('android:layout_height', 'wrap_content' if in_scroll else 'match_parent'),
                ('android:orientation', 'vertical')], kids)]
    else:
        body = []
    xml = '<?xml version="1.0" encoding="utf-8"?>\n' + element(root_t, root_attrs, body, indent='')
    os.makedirs(RES, exist_ok=True)
    open(path, 'w').write(xml)
    print('wrote', os.path.relpath(path, ROOT))


def pairs():
    return sorted(os.path.basename(f)[:-9] for f in glob.glob(DB + '/*BindingImpl.java')
                  if os.path.exists(f[:-9] + '.java'))


def left_out():
    pom = open(os.path.join(ROOT, 'pom.xml')).read()
    return set(re.findall(r'<exclude name="([^"]+)"/>', pom))


def mappers():
    out = left_out()
    entries = []
    for b in pairs():
        rel = 'com/obvolor/shijincollege/databinding/%s' % b
        if rel + '.java' in out or rel + 'Impl.java' in out:
            continue
        merge = 'View[] views' in open(os.path.join(DB, b + 'Impl.java'), encoding='utf-8').read()
        entries.append((b, parse(b)[0], merge))
    consts = ''.join('  private static final int LAYOUT_%s = %d;\n\n' % (l.replace('_', '').upper(), i + 1)
                     for i, (b, l, m) in enumerate(entries))
    puts = ''.join('    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.%s, LAYOUT_%s);\n'
                   % (l, l.replace('_', '').upper()) for b, l, m in entries)
    cases = ''.join('''        case  LAYOUT_%s: {
          if ("layout/%s_0".equals(tag)) {
            return new %sImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for %s is invalid. Received: " + tag);
        }
''' % (l.replace('_', '').upper(), l, b, l) for b, l, m in entries if not m)
    merge_cases = ''.join('''        case  LAYOUT_%s: {
          if ("layout/%s_0".equals(tag)) {
            return new %sImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for %s is invalid. Received: " + tag);
        }
''' % (l.replace('_', '').upper(), l, b, l) for b, l, m in entries if m)
    keys = ''.join('      sKeys.put("layout/%s_0", com.obvolor.shijincollege.R.layout.%s);\n' % (l, l) for b, l, m in entries)
    br = re.findall(r'public static final int (\w+) = (\d+);', open(os.path.join(SRC, 'com/obvolor/base/BR.java')).read())
    brkeys = ''.join('      sKeys.put(%s, "%s");\n' % (n, k) for k, n in br)
    app = '''package com.obvolor.shijincollege;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obvolor.shijincollege.databinding.*;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Written by build/layouts.py in the form the data binding compiler generates: one entry for each
// Binding of src that is in the build.
public class DataBinderMapperImpl extends DataBinderMapper {
%s  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(%d);

  static {
%s  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
%s      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
%s      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obvolor.base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(%d);

    static {
%s    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(%d);

    static {
%s    }
  }
}
''' % (consts, len(entries), puts, cases, merge_cases, len(br), brkeys, len(entries), keys)
    open(os.path.join(SRC, 'com/obvolor/shijincollege/DataBinderMapperImpl.java'), 'w').write(app)
    print('mapper: %d layouts' % len(entries))


if sys.argv[1] == 'layouts':
    ids = code_ids()
    for b in (sys.argv[2:] or pairs()):
        try:
            write_layout(b, ids)
        except Exception as e:
            print('skipped', b, repr(e))
elif sys.argv[1] == 'ids':
    # every R.id the code names that no layout defines (ids a view gets at run time, or menu/switch cases)
    defined = set()
    for f in glob.glob(os.path.join(ROOT, 'src/main/res/layout*/*.xml')):
        defined |= set(re.findall(r'@\+id/(\w+)', open(f, encoding='utf-8').read()))
    rest = sorted(set(code_ids().values()) - defined)
    open(os.path.join(ROOT, 'src/main/res/values/ids.xml'), 'w').write(
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        ''.join('    <item type="id" name="%s" />\n' % i for i in rest) + '</resources>\n')
    print('ids.xml: %d ids' % len(rest))
elif sys.argv[1] == 'mappers':
    mappers()

package com.obvolor.base.utils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * List item sorted and grouped by the first letter of its name.
 */
public interface SortEntity extends MultiItemEntity {

    /**
     * Group key, such as "A" or "#"; items with the same key share a section.
     */
    String getFirstCharacter();

    /**
     * The text the key is taken from.
     */
    String getName();
}

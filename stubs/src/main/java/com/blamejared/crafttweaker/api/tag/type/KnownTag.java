// Stand-in for CraftTweaker's KnownTag: a tag and the elements it holds.
package com.blamejared.crafttweaker.api.tag.type;

import java.util.List;

public class KnownTag<T> {

    private final List<T> elements;

    public KnownTag(List<T> elements) {
        this.elements = elements;
    }

    public List<T> elements() {
        return elements;
    }
}

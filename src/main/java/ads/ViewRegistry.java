/*
 * Holds one shared static WeakHashMap, whose entries drop out once their keys are no longer
 * strongly referenced.
 */
package ads;

import java.util.WeakHashMap;

@Deprecated
public final class ViewRegistry {
    public final static WeakHashMap instances = new WeakHashMap();
}

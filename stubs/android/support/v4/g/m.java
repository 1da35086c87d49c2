// Stand-in for the support library's ArrayMap: a plain HashMap.
package android.support.v4.g;

import java.util.HashMap;

public class m<K, V> extends HashMap<K, V> {

    public m() {
    }

    public m(int capacity) {
        super(capacity);
    }
}

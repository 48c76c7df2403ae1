// Stand-in for the data-binding runtime's ObservableArrayList (only databinding-common is served):
// the app uses only its list side, so it is a plain ArrayList here.
package androidx.databinding;

import java.util.ArrayList;

public class ObservableArrayList<T> extends ArrayList<T> {
}

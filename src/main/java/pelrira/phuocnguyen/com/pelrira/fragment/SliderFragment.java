/*
 * Lazily creates one SliderFragment and returns that same object from every getInstance call.
 */
package pelrira.phuocnguyen.com.pelrira.fragment;

public class SliderFragment {
    private static SliderFragment instance;

    public static SliderFragment getInstance() {
        if (instance == null) {
            instance = new SliderFragment();
        }
        return instance;
    }
}

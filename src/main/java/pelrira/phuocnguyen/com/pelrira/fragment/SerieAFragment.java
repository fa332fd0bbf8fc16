/*
 * A BasicFragment fixed to the sa match group by its constructor; getInstance creates it on first
 * call and returns that same object afterwards.
 */
package pelrira.phuocnguyen.com.pelrira.fragment;

import pelrira.phuocnguyen.com.pelrira.model.Video;

public class SerieAFragment extends BasicFragment  {
/* Generate instance of fragment */
    private static SerieAFragment instance;

    /* Return singleton object of SerieAFragment */
    public static SerieAFragment getInstance() {
        if (instance == null) {
            instance = new SerieAFragment();
        }
        return instance;
    }

    public SerieAFragment() {
        matchGroup = Video.matchGroupType.sa.name();
    }
}

package pelrira.phuocnguyen.com.pelrira;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pelrira.phuocnguyen.com.pelrira.fragment.OtherLeagueFragment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OthersTabTest {

    @Test
    public void aChipFiltersToItsGroupAndDeselectingShowsAllAgain() {
        Jobs.start();
        Jobs.idle();
        OtherLeagueFragment others = OtherLeagueFragment.getInstance();
        ViewGroup chips = others.getView().findViewById(R.id.list_match_group);

        assertEquals(2, chips.getChildCount());
        assertEquals("Champions League", ((TextView) chips.getChildAt(0)).getText());
        assertEquals("Europa League", ((TextView) chips.getChildAt(1)).getText());
        assertEquals(Jobs.titles("cl1", "el1"), Jobs.texts(others.recyclerView, R.id.title));

        chips.getChildAt(0).performClick();
        Jobs.idle();
        assertEquals(Jobs.titles("cl1"), Jobs.texts(others.recyclerView, R.id.title));

        chips.getChildAt(1).performClick();
        Jobs.idle();
        assertEquals(Jobs.titles("el1"), Jobs.texts(others.recyclerView, R.id.title));

        chips.getChildAt(1).performClick();
        Jobs.idle();
        assertEquals(Jobs.titles("cl1", "el1"), Jobs.texts(others.recyclerView, R.id.title));
    }
}

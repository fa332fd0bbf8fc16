package pelrira.phuocnguyen.com.pelrira;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

import pelrira.phuocnguyen.com.pelrira.fragment.AllLeagueFragment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CardTest {

    @Test
    public void showsScoreLocalTimeLeagueAndCoverColour() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+07:00"));
        TestApp.start();
        TestApp.idle();
        View card = AllLeagueFragment.getInstance().recyclerView.getChildAt(0);

        assertEquals(TestApp.title("cl1"), TestApp.texts(card, R.id.title).get(0));
        // stored 2018-11-01 20:00 UTC
        assertEquals("2018-11-02 03:00", TestApp.texts(card, R.id.time).get(0));
        assertEquals("Champions League", TestApp.texts(card, R.id.league).get(0));
        assertEquals(Color.parseColor("#102030"),
                ((ColorDrawable) card.findViewById(R.id.thumbnail).getBackground()).getColor());
    }
}

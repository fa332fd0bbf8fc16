package pelrira.phuocnguyen.com.pelrira.util;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import pelrira.phuocnguyen.com.pelrira.model.TopMatch;
import pelrira.phuocnguyen.com.pelrira.model.Video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class FunctionUtilitiesTest {

    private static Video video(String key, String group, Long createdDate) {
        Map<String, Object> data = new HashMap<>();
        data.put("matchGroup", group);
        data.put("createdDate", createdDate);
        return new Video(data, key);
    }

    private static TopMatch topMatch(String league, String matchNo) {
        Map<String, Object> data = new HashMap<>();
        data.put("league", league);
        data.put("match_no", matchNo);
        return new TopMatch(data);
    }

    private static List<String> keys(List<Video> videos) {
        List<String> keys = new LinkedList<>();
        for (Video video : videos) keys.add(video.getKey());
        return keys;
    }

    @Test
    public void sortsNewestFirstWithUndatedVideosLast() {
        List<Video> target = new LinkedList<>();
        FunctionUtilities.sortVideo(target, Arrays.asList(video("a", "pl", 1L), video("b", "pl", null), video("c", "pl", 3L)));
        assertEquals(Arrays.asList("c", "a", "b"), keys(target));
    }

    @Test
    public void picksTopMatchesByGroupAndKeyAndRemovesThemFromTheRest() {
        List<Video> videos = Arrays.asList(video("1", "pl", 1L), video("1", "ll", 2L), video("2", "ll", 3L));
        List<Video> top = FunctionUtilities.getTopVideo(
                Arrays.asList(topMatch("ll", "2"), topMatch("sa", "1"), topMatch("ll", "1")), videos);

        assertEquals(Arrays.asList(videos.get(2), videos.get(1)), top);
        assertEquals(Arrays.asList(videos.get(0)), FunctionUtilities.removeTopVideo(top, videos));
    }

    @Test
    public void titlesScoreAndLocalTime() {
        assertEquals("Arsenal 2 - 1 Chelsea", "Arsenal" + FunctionUtilities.convertScore("2", "1") + "Chelsea");

        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            assertEquals("2018-11-01 16:00", FunctionUtilities.convertTimeByTimezone("2018-11-01 20:00"));
            assertEquals("TBD", FunctionUtilities.convertTimeByTimezone("TBD"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void groupsNamesAndFiltersByCode() {
        List<Video> videos = Arrays.asList(video("1", "cl", 3L), video("2", "el", 2L), video("3", "cl", 1L));
        LinkedList<String> groups = FunctionUtilities.listGroup(videos);
        Map<String, String> names = new HashMap<>();
        names.put("cl", "Champions League");
        names.put("el", "Europa League");

        assertEquals(Arrays.asList("cl", "el"), groups);
        assertArrayEquals(new String[]{"Champions League", "Europa League"}, FunctionUtilities.getListGroupName(names, groups));
        assertEquals(Arrays.asList("1", "3"), keys(FunctionUtilities.listGroupByCode(videos, "cl")));
    }
}

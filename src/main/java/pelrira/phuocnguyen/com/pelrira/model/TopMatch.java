/*
 * Serializable record of a top match, built from a raw database map or through the empty
 * constructor and setters.
 */
package pelrira.phuocnguyen.com.pelrira.model;

import java.io.Serializable;
import java.util.Map;

public class TopMatch implements Serializable {
    Long createdDate;
    String league;
    String matchNo;

    public TopMatch(Map<String, Object> data) {
        // A missing key leaves the field null; a value of another type makes the cast throw
        // ClassCastException.
        createdDate = (Long)(data.get("createdDate"));
        league = (String)(data.get("league"));
        // The map key here is "match_no", not the field name.
        matchNo = (String)(data.get("match_no"));
    }

    public TopMatch() {

    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getMatchNo() {
        return matchNo;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
    }
}

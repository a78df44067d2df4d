/*
 * Carries a list of ReferralParams under quests, along with an id and two date strings, fromDate
 * and toDate. The dates stay plain strings, and nothing here parses or checks them. Unlike the
 * time entities, getQuests returns null when no list was set.
 */
package com.daltavik.core.entities.share;

import java.util.List;

public class ReferralVariables {

    public List<ReferralParams> quests;
    public String fromDate;
    public String toDate;
    public String id;

    public String getFromDate() {
        return fromDate;
    }

    public String getId() {
        return id;
    }

    public List<ReferralParams> getQuests() {
        return quests;
    }

    public String getToDate() {
        return toDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuests(List<ReferralParams> quests) {
        this.quests = quests;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
